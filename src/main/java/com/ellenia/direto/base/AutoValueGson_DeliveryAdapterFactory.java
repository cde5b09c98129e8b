/*
 * Gson TypeAdapterFactory that maps 21 model and response types to the typeAdapter(gson) each type
 * defines. Gson calls create for every type it has to read or write. The first type check that
 * matches returns that type's adapter, and no match returns null so Gson falls back to its other
 * factories. DeliveryApplication registers a factory obtained from DeliveryAdapterFactory.create()
 * on the Gson that Retrofit uses to convert responses.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.model.LoyaltyProgramWrapper;
import com.ellenia.direto.model.Payment;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailWrapper;
import com.ellenia.direto.model.wrapper.CategoriesList;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngWrapper;
import com.ellenia.direto.model.wrapper.DeliveryFeesList;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent;
import com.ellenia.direto.model.wrapper.GeocodingAddressWrapper;
import com.ellenia.direto.model.wrapper.GeocodingGeometryWrapper;
import com.ellenia.direto.model.wrapper.GeocodingLocation;
import com.ellenia.direto.model.wrapper.GeocodingResponse;
import com.ellenia.direto.model.wrapper.ItemsList;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.LoyaltyProgramsList;
import com.ellenia.direto.model.wrapper.LoyaltyResponse;
import com.ellenia.direto.model.wrapper.SimpleResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_DeliveryAdapterFactory extends DeliveryAdapterFactory {

	/**
	 * The unchecked cast holds only because each branch returns the adapter of the type that
	 * rawType was just matched against.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// The raw type drops generic arguments. For TypeToken<List<Payment>> it is List, which
		// matches nothing here, so null is returned; Gson's collection handling then asks again
		// for Payment alone, and that request hits the Payment branch.
		Class<? super T> rawType = type.getRawType();
		// isAssignableFrom also matches subclasses of each listed type. If two listed types were
		// ever related, the branch that comes first would win, so the order of checks matters.
		if (LoyaltyProgramWrapper.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LoyaltyProgramWrapper.typeAdapter(gson);
		}
		if (SimpleResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SimpleResponse.typeAdapter(gson);
		}
		if (GeocodingAddressWrapper.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GeocodingAddressWrapper.typeAdapter(gson);
		}
		if (DeliveryFeeByLatLngResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) DeliveryFeeByLatLngResponse.typeAdapter(gson);
		}
		if (DeliveryFeesResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) DeliveryFeesResponse.typeAdapter(gson);
		}
		if (GeocodingGeometryWrapper.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GeocodingGeometryWrapper.typeAdapter(gson);
		}
		if (GeocodingLocation.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GeocodingLocation.typeAdapter(gson);
		}
		if (CategoriesList.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CategoriesList.typeAdapter(gson);
		}
		if (GeocodingAddressComponent.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GeocodingAddressComponent.typeAdapter(gson);
		}
		if (DeliveryFeeByLatLngWrapper.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) DeliveryFeeByLatLngWrapper.typeAdapter(gson);
		}
		if (DeliveryFeesList.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) DeliveryFeesList.typeAdapter(gson);
		}
		if (AutoCompleteDetailResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) AutoCompleteDetailResponse.typeAdapter(gson);
		}
		if (AutoCompleteDetailWrapper.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) AutoCompleteDetailWrapper.typeAdapter(gson);
		}
		if (ItemsList.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ItemsList.typeAdapter(gson);
		}
		if (GeocodingResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GeocodingResponse.typeAdapter(gson);
		}
		if (LogoutResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LogoutResponse.typeAdapter(gson);
		}
		if (LoyaltyProgramsList.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LoyaltyProgramsList.typeAdapter(gson);
		}
		if (LoyaltyResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LoyaltyResponse.typeAdapter(gson);
		}
		if (CustomPageResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CustomPageResponse.typeAdapter(gson);
		}
		// Payment and CustomPage come from the model package. This CustomPage is not the entity
		// CustomPage that AppDatabase stores.
		if (Payment.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Payment.typeAdapter(gson);
		}
		if (CustomPage.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CustomPage.typeAdapter(gson);
		}
		// Null is Gson's signal that this factory does not handle the type, so Gson keeps looking
		// through its remaining factories.
		return null;
	}
}
