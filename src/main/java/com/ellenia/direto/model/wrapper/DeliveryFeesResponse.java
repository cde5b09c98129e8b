/*
 * Reply carrying a store's delivery fees: status and message, with the fee list under data;
 * typeAdapter gives Gson the adapter for the whole reply.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The delivery fees of a store.
 */
public abstract class DeliveryFeesResponse {

	public abstract String status();

	public abstract String message();

	public abstract DeliveryFeesList data();

	public static TypeAdapter<DeliveryFeesResponse> typeAdapter(Gson gson) {
		return new AutoValue_DeliveryFeesResponse.GsonTypeAdapter(gson);
	}
}
