/*
 * Wraps the user's loyalty programs under loyaltyprograms; the package-private constructor limits
 * subclasses to this package, and typeAdapter gives Gson the adapter for it.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgramWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The loyalty programs the user takes part in.
 */
public abstract class LoyaltyProgramsList {

	LoyaltyProgramsList() {
	}

	public abstract List<LoyaltyProgramWrapper> loyaltyprograms();

	public static TypeAdapter<LoyaltyProgramsList> typeAdapter(Gson gson) {
		return new AutoValue_LoyaltyProgramsList.GsonTypeAdapter(gson);
	}
}
