/*
 * Sign-out reply with only a status and a message; typeAdapter hands Gson the adapter for reading
 * it.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The reply to signing out.
 */
public abstract class LogoutResponse {

	public abstract String status();

	public abstract String message();

	public static TypeAdapter<LogoutResponse> typeAdapter(Gson gson) {
		return new AutoValue_LogoutResponse.GsonTypeAdapter(gson);
	}
}
