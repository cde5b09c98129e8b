/*
 * Declares one DeliveryFee accessor and a factory that builds a new Gson adapter from the given
 * Gson each time it is called.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.entity.DeliveryFee;

/**
 * The delivery fee for one point.
 */
public abstract class DeliveryFeeByLatLngWrapper {

	public abstract DeliveryFee deliveryFee();

	public static TypeAdapter<DeliveryFeeByLatLngWrapper> typeAdapter(Gson gson) {
		return new AutoValue_DeliveryFeeByLatLngWrapper.GsonTypeAdapter(gson);
	}
}
