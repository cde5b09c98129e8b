package com.ellenia.direto.base

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.ellenia.filetDoChef.R

/**
 * Key-value settings kept in the app's default shared preferences.
 */
class AppPreferences {

    companion object {
        /**
         * One instance, made on first use; it holds no state, each call reads the default
         * preferences anew.
         */
        val instance: AppPreferences by lazy { AppPreferences() }
    }

    fun getPreferences(): SharedPreferences = preferencesOf(DeliveryApplication.getInstance())

    private fun preferencesOf(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The elvis turns the platform type into a non-null String.
     */
    fun getString(key: String, defaultValue: String): String = getPreferences().getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        // apply writes to disk in the background, while a read right after already sees the value;
        // putting null removes the key, so a later get returns its default.
        getPreferences().edit().putString(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = getPreferences().getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    /**
     * Slug of the store last chosen, or null before any choice.
     */
    fun getStore(context: Context): String? = preferencesOf(context).getString("store_encoded", null)

    /**
     * Slug of the brand last saved; the app's own brand until the server names one.
     */
    fun getBrand(context: Context): String? = preferencesOf(context).getString("brand_encoded", null) ?: context.getString(R.string.BRAND)

    /**
     * Slug of the store of the address the user saved, or null.
     */
    fun getSavedAddress(context: Context): String? = preferencesOf(context).getString("default_store_encoded", null)
}
