/*
 * Latitude and longitude of a result as Double values; typeAdapter gives Gson the adapter that
 * reads and writes this type.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A point as the geocoder gives it.
 */
public abstract class GeocodingLocation {

	public abstract Double lat();

	public abstract Double lng();

	public static TypeAdapter<GeocodingLocation> typeAdapter(Gson gson) {
		return new AutoValue_GeocodingLocation.GsonTypeAdapter(gson);
	}
}
