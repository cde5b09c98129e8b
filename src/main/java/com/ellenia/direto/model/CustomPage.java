package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A page a store publishes, such as its "about" text.
 */
public abstract class CustomPage {

	public abstract String getTitle();

	public abstract String getContent();

	/**
	 * Gson needs this adapter to read CustomPage, which is abstract.
	 */
	public static TypeAdapter<CustomPage> typeAdapter(Gson gson) {
		return new AutoValue_CustomPage.GsonTypeAdapter(gson);
	}
}
