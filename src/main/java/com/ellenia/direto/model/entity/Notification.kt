/*
 * Holds one notification mapped by Gson from JSON keys. Two instances with the same field values,
 * including equal custom data, compare equal and have the same hash.
 */
package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

class Notification {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("is_read")
    var isRead: Boolean? = null

    @SerializedName("formatted_created")
    var formattedCreated: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("webview_url")
    var webviewUrl: String? = null

    @SerializedName("custom_data")
    var customData: NotificationData? = null

    /**
     * Compares all eight fields. customData is compared through NotificationData.equals, so nested
     * payloads with equal type, URL and title count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (isRead != other.isRead) return false
        if (formattedCreated != other.formattedCreated) return false
        if (type != other.type) return false
        if (webviewUrl != other.webviewUrl) return false
        return customData == other.customData
    }

    /**
     * Combines the same eight fields with the multiplier 31, and each null field adds 0. Because
     * it uses the same fields as equals, equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (formattedCreated?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (webviewUrl?.hashCode() ?: 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the fields with their JSON key names, not their property names.
     */
    override fun toString(): String {
        return "Notification(id=$id, title=$title, body=$body, is_read=$isRead, formatted_created=$formattedCreated, type=$type, webview_url=$webviewUrl, custom_data=$customData)"
    }
}
