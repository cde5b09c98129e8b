/*
 * One geocoder result: the full address text, its parts as GeocodingAddressComponent values, and
 * the geometry that holds its point; typeAdapter lets Gson read and write it.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A geocoded address.
 */
public abstract class GeocodingAddressWrapper {

	public abstract String formattedAddress();

	public abstract java.util.List<GeocodingAddressComponent> addressComponents();

	public abstract GeocodingGeometryWrapper geometry();

	public static TypeAdapter<GeocodingAddressWrapper> typeAdapter(Gson gson) {
		return new AutoValue_GeocodingAddressWrapper.GsonTypeAdapter(gson);
	}
}
