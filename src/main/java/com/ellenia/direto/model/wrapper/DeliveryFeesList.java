package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.DeliveryFee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The delivery fees of a store, one per area.
 */
public abstract class DeliveryFeesList {

	/**
	 * The package-private constructor keeps every subclass inside this package.
	 */
	DeliveryFeesList() {
	}

	public abstract List<DeliveryFee> fees();

	public static TypeAdapter<DeliveryFeesList> typeAdapter(Gson gson) {
		return new AutoValue_DeliveryFeesList.GsonTypeAdapter(gson);
	}
}
