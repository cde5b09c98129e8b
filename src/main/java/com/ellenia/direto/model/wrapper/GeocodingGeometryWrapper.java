/*
 * Holds a result's location as a GeocodingLocation; the package-private constructor keeps
 * subclasses inside this package, and typeAdapter supplies Gson's adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Where a geocoded address lies.
 */
public abstract class GeocodingGeometryWrapper {

	GeocodingGeometryWrapper() {
	}

	public abstract GeocodingLocation location();

	public static TypeAdapter<GeocodingGeometryWrapper> typeAdapter(Gson gson) {
		return new AutoValue_GeocodingGeometryWrapper.GsonTypeAdapter(gson);
	}
}
