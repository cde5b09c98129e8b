/*
 * Reads deep-link details from an Intent's data URI by comparing its host and scheme with string
 * resources. It returns null when data is missing or the host is not recognised.
 */
package com.ellenia.direto.extensions

import android.content.Intent
import android.net.Uri

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.helpers.UTMHelper
import com.ellenia.filetDoChef.R

fun Intent.getIntentId(): String? {

    if (data?.authority == DeliveryApplication.getInstance().getString(R.string.cart_host)) {
        // Cart-host links carry the id in the third path segment, while site links carry it in the
        // dropoff_id query parameter.
        return data?.pathSegments?.getOrNull(2)
    } else if (data?.authority == DeliveryApplication.getInstance().getString(R.string.siteHost)) {
        return data?.getQueryParameter("dropoff_id")
    }

    return null

}

fun Intent.getItemId(): Long? {
    var itemId: Long? = null

    // indexOf yields -1 when there is no item segment, so segment 0 is then read. For /x/item/42
    // the id is 42.
    val itemIndex = data?.pathSegments?.indexOf("item")
    if (itemIndex != null) {
        val itemString = data?.pathSegments?.getOrNull(itemIndex + 1)
        itemId = itemString?.toLongOrNull()
    }

    return itemId
}

fun Intent.getCode(): String? {

    if (data?.getAuthority() == DeliveryApplication.getInstance().getString(R.string.siteHost)) {
        return data?.getQueryParameter("code")
    }

    return null

}

/**
 * All three accepted hosts return the second path segment.
 */
fun Intent.getPathSegmentFromLink(): String? {

    if (data?.authority == DeliveryApplication.getInstance().getString(R.string.app_store_host)) {

        return data?.pathSegments?.getOrNull(1)

    } else if (data?.authority == DeliveryApplication.getInstance().getString(R.string.cart_host)) {

        return data?.pathSegments?.getOrNull(1)

    } else if (data?.authority == DeliveryApplication.getInstance().getString(R.string.siteHost)) {

        return data?.pathSegments?.getOrNull(1)
    }

    return null
}

fun Intent.getResetPasswordLink(): String? {

    val hasResetPasswordSegment = data?.pathSegments?.filter { it == "reset_password" }
    // A link counts only if some segment equals reset_password and there are exactly five
    // segments. In that case the whole URI string is returned.
    if (hasResetPasswordSegment != null && hasResetPasswordSegment.isNotEmpty()) {

        if (this.data?.pathSegments?.size == 5) {
            return this.dataString
        }
    }

    return null
}

fun Intent.isAppLink(): Boolean {
    // Accepts both the custom app scheme and the site scheme
    if (data?.scheme == DeliveryApplication.getInstance().getString(R.string.app_scheme)
            || data?.scheme == DeliveryApplication.getInstance().getString(R.string.siteScheme)) {
        return true
    }

    return false
}

fun Intent.getUtmValue(): String? {

    // A blank or absent utm_source ends the lookup early. Otherwise the full string comes from
    // UTMHelper.
    val utm = data?.getQueryParameter("utm_source")
    if (utm.isNullOrBlank()) {
        return null
    }

    val builtString = data?.let { UTMHelper.buildUtmString(it) }

    if (builtString != null) {
        return builtString
    }


    return null
}
