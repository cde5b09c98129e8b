/*
 * Holds the custom payload nested inside a Notification, with equals and hashCode built from type,
 * webviewUrl and title. The title comes from the webview_title key, so it is separate from the
 * notification's own title.
 */
package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

class NotificationData {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("webview_url")
    var webviewUrl: String? = null

    @SerializedName("webview_title")
    var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationData) return false

        if (type != other.type) return false
        if (webviewUrl != other.webviewUrl) return false
        return title == other.title
    }

    /**
     * Uses the same three fields as equals, with multiplier 31 and 0 for each null field.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (webviewUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationData(type=$type, webview_url=$webviewUrl, title=$title)"
    }
}
