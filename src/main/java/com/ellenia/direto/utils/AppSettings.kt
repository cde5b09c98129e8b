/*
 * Holds process-wide settings through one lazily built instance, default. It keeps the brand and
 * store in memory and also writes them to AppPreferences. Initial values are read from preferences
 * and resources when the instance is first built.
 */
package com.ellenia.direto.utils

import android.graphics.Color
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.filetDoChef.R

class AppSettings {

    companion object {
        @JvmStatic
        val default : AppSettings by lazy {
            AppSettings()
        }
    }

    var id : Long = 0

    var store: String? = null

    @JvmField
    var color : Int = Color.BLACK

    /**
     * Computed once when the instance is built; it is true only when the stored store is null or
     * blank and the STORE resource is empty, and saveStore does not update it.
     */
    var storeUnset: Boolean = AppPreferences.instance.getStore(DeliveryApplication.getInstance()).isNullOrBlank() && DeliveryApplication.getInstance().resources.getString(R.string.STORE).isNullOrEmpty()

    var brand: String = AppPreferences.instance.getBrand(DeliveryApplication.getInstance()) ?: ""
        /**
         * Writable only inside the class, so saveBrand is the one way to change the brand and it
         * also writes the preference.
         */
        private set(value) {field = value}

    fun saveBrand(brand: String) {
        this.brand = brand
        AppPreferences.instance.putString("brand_encoded",this.brand)
    }

    /**
     * A null store is saved as an empty string.
     */
    fun saveStore(store: String?) {
        this.store = store
        AppPreferences.instance.putString("store_encoded", store ?: "")
        // This check runs after the write above, so it sees whatever getStore returns after the
        // update.
        if (!AppPreferences.instance.getStore(DeliveryApplication.getInstance()).isNullOrEmpty()) {
            AppPreferences.instance.putString("default_store_encoded", store ?: "")
        }
    }
}
