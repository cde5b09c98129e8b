/*
 * Declares accessors for a status string and a CustomPage, plus a factory that returns a fresh
 * Gson adapter built from the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.CustomPage;

/**
 * The reply carrying one of the store's pages.
 */
public abstract class CustomPageResponse {

	public abstract String status();

	public abstract CustomPage data();

	public static TypeAdapter<CustomPageResponse> typeAdapter(Gson gson) {
		return new AutoValue_CustomPageResponse.GsonTypeAdapter(gson);
	}
}
