/*
 * Each pair of converters mirrors itself: one writes the value as JSON text through the shared
 * Gson, and the other reads it back. Null maps to null in both directions, so a null column stays
 * null.
 */
package com.ellenia.direto.base;

import android.arch.persistence.room.TypeConverter;

import com.ellenia.direto.model.entity.CustomPages;
import com.ellenia.direto.model.entity.Voucher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converters: the voucher's apply_to_json list and the store's custom pages are kept as
 * JSON text.
 */
public class DatabaseConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static List<Voucher.ApplyToItem> fromJson(String json) {
        if (json == null) {
            return null;
        }
        // The TypeToken carries the element type, so entries come back as ApplyToItem objects
        // rather than Gson's generic maps.
        return gson.fromJson(json, new TypeToken<List<Voucher.ApplyToItem>>() {}.getType());
    }

    @TypeConverter
    public static String toJson(List<Voucher.ApplyToItem> items) {
        return items == null ? null : gson.toJson(items);
    }

    @TypeConverter
    public static CustomPages parseCustomPages(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, CustomPages.class);
    }

    @TypeConverter
    public static String customPagesToString(CustomPages pages) {
        return pages == null ? null : gson.toJson(pages);
    }
}
