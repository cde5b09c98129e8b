package com.ellenia.direto.model.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * A page's text stored for reading offline.
 */
@Entity(tableName = "custom_page")
data class CustomPage(
    @JvmField @PrimaryKey(autoGenerate = true) var uid: Long? = null,
    @JvmField var url: String? = null,
    @JvmField var title: String? = null,
    @JvmField var text: String? = null,
    @JvmField @ColumnInfo(name = "text_length") var textLength: Int? = null
)
