package com.ellenia.direto.model.entity

import android.arch.persistence.room.ColumnInfo

/**
 * A few columns of a store row (StoreDao.getBasicStoreById), enough to color a screen and name the
 * store in requests.
 */
data class BasicStore(
    @JvmField var id: Long = 0,
    @JvmField var name: String? = null,
    @JvmField @ColumnInfo(name = "encoded_name") var encodedName: String? = null,
    @JvmField @ColumnInfo(name = "_settings_primary_color") var primaryColor: String? = null,
    @JvmField @ColumnInfo(name = "_settings_show_underage_notification") var showUnderageNotification: Boolean? = null
) : BasicStoreInterface {

    override fun getId(): Long = id

    /**
     * Room fills this class by column name, so these must match the store table's "_settings_"
     * embedded columns.
     */
    override fun getColor(): String? = primaryColor

    override fun getEncoded(): String? = encodedName

    /**
     * This is taken from the underage-notification setting; null when the store row has no value.
     */
    override fun getAgeRestrictionEnabled(): Boolean? = showUnderageNotification
}
