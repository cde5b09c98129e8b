/*
 * Holds a nullable Store read from a JSON "store" key.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Store
import com.google.gson.annotations.SerializedName

data class StoreWrapper(@SerializedName("store")
                        var store: Store?)
