package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The reply to asking the details of a suggested address.
 */
public abstract class AutoCompleteDetailResponse {

	/**
	 * May be null. The adapter leaves absent or JSON-null keys unset.
	 */
	public abstract String status();

	public abstract AutoCompleteDetailWrapper result();

	/**
	 * Gives Gson an adapter for this abstract type, which it cannot construct on its own.
	 */
	public static TypeAdapter<AutoCompleteDetailResponse> typeAdapter(Gson gson) {
		return new AutoValue_AutoCompleteDetailResponse.GsonTypeAdapter(gson);
	}
}
