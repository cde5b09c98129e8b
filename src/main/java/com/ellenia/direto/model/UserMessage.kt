package com.ellenia.direto.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A message a store sends the user; a blocking one is shown as a dialog. read stays set once the
 * user closed it.
 */
@Entity(tableName = "user_message")
data class UserMessage(
    @JvmField @PrimaryKey @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("message") var message: String? = null,
    @JvmField var read: Boolean = false
) {

    /**
     * Ignore keeps title and blocking out of user_message, so a message read back from Room has
     * both null.
     */
    @Ignore @JvmField @SerializedName("title") var title: String? = null
    @Ignore @JvmField @SerializedName("blocking") var blocking: Boolean? = null

    /**
     * body and text both read message.
     */
    val body: String? get() = message
    val text: String? get() = message
}
