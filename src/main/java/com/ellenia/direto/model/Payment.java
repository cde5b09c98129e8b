/*
 * An abstract payment with id, name and type getters; typeAdapter supplies the Gson adapter that
 * reads and writes it.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Payment {

	public abstract String getId();

	public abstract String getName();

	public abstract String getType();

	public static TypeAdapter<Payment> typeAdapter(Gson gson) {
		return new AutoValue_Payment.GsonTypeAdapter(gson);
	}
}
