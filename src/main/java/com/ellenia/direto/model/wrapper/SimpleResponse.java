package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A reply that carries only its status and message.
 */
public abstract class SimpleResponse {

	public abstract String status();

	public abstract String message();

	/**
	 * Register this adapter with Gson, since SimpleResponse is abstract.
	 */
	public static TypeAdapter<SimpleResponse> typeAdapter(Gson gson) {
		return new AutoValue_SimpleResponse.GsonTypeAdapter(gson);
	}
}
