/*
 * Reply with status and message plus a LoyaltyProgramsList under data; typeAdapter supplies the
 * Gson adapter that reads the whole reply.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The loyalty programs the user takes part in.
 */
public abstract class LoyaltyResponse {

	public abstract String status();

	public abstract String message();

	public abstract LoyaltyProgramsList data();

	public static TypeAdapter<LoyaltyResponse> typeAdapter(Gson gson) {
		return new AutoValue_LoyaltyResponse.GsonTypeAdapter(gson);
	}
}
