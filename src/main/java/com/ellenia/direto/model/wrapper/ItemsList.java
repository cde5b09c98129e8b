/*
 * Wraps a list of menu items under items; typeAdapter hands Gson the adapter that converts this
 * wrapper to and from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.entity.Item;

/**
 * A list of menu items.
 */
public abstract class ItemsList {

	public abstract java.util.List<Item> items();

	public static TypeAdapter<ItemsList> typeAdapter(Gson gson) {
		return new AutoValue_ItemsList.GsonTypeAdapter(gson);
	}
}
