/*
 * Stores per-store texts in Room's text table. The unique index on stores_id and key allows one
 * row per store and key, and uid is generated locally.
 */
package com.ellenia.direto.model.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A text a store sets for one place in the app, found by its key.
 */
@Entity(tableName = "text", indices = [Index(value = ["stores_id", "key"], unique = true)])
data class Text(
    @JvmField @PrimaryKey(autoGenerate = true) @Expose(serialize = false) var uid: Long? = null,
    @JvmField @ColumnInfo(name = "stores_id") @SerializedName("stores_id") var storesId: Long? = null,
    @JvmField @SerializedName("key") var key: String = "",
    @JvmField @SerializedName("value") var value: String = ""
) {

    /**
     * Known key strings. An entry's key is the value matched against the key column; for example,
     * Keys.Menu.key is "menu".
     */
    enum class Keys(val key: String) {
        Menu("menu"),
        SearchItem("search_item")
    }
}
