package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The reply to asking the delivery fee for a point.
 */
public abstract class DeliveryFeeByLatLngResponse {

	public abstract String status();

	public abstract String message();

	public abstract DeliveryFeeByLatLngWrapper data();

	/**
	 * Register this with Gson so status, message and data bind through the generated adapter.
	 */
	public static TypeAdapter<DeliveryFeeByLatLngResponse> typeAdapter(Gson gson) {
		return new AutoValue_DeliveryFeeByLatLngResponse.GsonTypeAdapter(gson);
	}
}
