/*
 * Declares an abstract categories accessor and a factory that builds a new Gson adapter for this
 * type on each call.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.entity.Category;

/**
 * The menu's categories.
 */
public abstract class CategoriesList {

	public abstract java.util.List<Category> categories();

	public static TypeAdapter<CategoriesList> typeAdapter(Gson gson) {
		return new AutoValue_CategoriesList.GsonTypeAdapter(gson);
	}
}
