/*
 * Top of a geocoder reply: its status string and the list of address results, each a
 * GeocodingAddressWrapper, read through typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The geocoder's reply.
 */
public abstract class GeocodingResponse {

	public abstract String status();

	public abstract java.util.List<GeocodingAddressWrapper> results();

	public static TypeAdapter<GeocodingResponse> typeAdapter(Gson gson) {
		return new AutoValue_GeocodingResponse.GsonTypeAdapter(gson);
	}
}
