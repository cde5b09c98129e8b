package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A loyalty program the user takes part in, by its status.
 */
public abstract class LoyaltyProgramWrapper {

	public abstract String getStatus();

	/**
	 * Gson cannot build this abstract type itself; this adapter supplies the AutoValue subclass.
	 */
	public static TypeAdapter<LoyaltyProgramWrapper> typeAdapter(Gson gson) {
		return new AutoValue_LoyaltyProgramWrapper.GsonTypeAdapter(gson);
	}
}
