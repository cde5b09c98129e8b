package com.ellenia.direto.base;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * Gson adapters of the AutoValue models; AutoValueGson_DeliveryAdapterFactory holds the lookup.
 */
@GsonTypeAdapterFactory
public abstract class DeliveryAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_DeliveryAdapterFactory();
    }
}
