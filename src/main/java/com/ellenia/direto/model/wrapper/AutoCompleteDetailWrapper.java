/*
 * Declares the address text, components and geometry of a picked suggestion. typeAdapter gives
 * Gson AutoValue_AutoCompleteDetailWrapper.GsonTypeAdapter to read and write it.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The details of an address picked from the suggestions.
 */
public abstract class AutoCompleteDetailWrapper {

	public abstract String formattedAddress();

	public abstract java.util.List<GeocodingAddressComponent> addressComponents();

	public abstract GeocodingGeometryWrapper geometry();

	public static TypeAdapter<AutoCompleteDetailWrapper> typeAdapter(Gson gson) {
		return new AutoValue_AutoCompleteDetailWrapper.GsonTypeAdapter(gson);
	}
}
