package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One part of a geocoded address (street, number, city...), named by its types.
 */
public abstract class GeocodingAddressComponent {

	public abstract String longName();

	public abstract String shortName();

	/**
	 * One component can carry several type strings. Check membership, not position.
	 */
	public abstract java.util.List<String> types();

	public static TypeAdapter<GeocodingAddressComponent> typeAdapter(Gson gson) {
		return new AutoValue_GeocodingAddressComponent.GsonTypeAdapter(gson);
	}
}
