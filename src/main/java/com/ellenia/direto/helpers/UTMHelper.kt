/*
 * Builds a campaign string from a URI's utm query parameters and reads a stored "utmz" value from
 * AppPreferences. A stored value that is more than twelve hours old, or has no creation time, is
 * discarded.
 */
package com.ellenia.direto.helpers

import android.net.Uri

import com.ellenia.direto.base.AppPreferences

import java.util.Calendar

class UTMHelper() {
    companion object {
        val instance: UTMHelper by lazy { UTMHelper() }

        @JvmStatic
        fun buildUtmString(uri: Uri) : String? {
            // Without a non-blank utm_source, no string is built. Other parameters that are
            // missing become "-". For example, ?utm_source=mail&utm_medium=push gives
            // ".utmcsr=mail|utmccn=-|utmcmd=push|utmctr=-|utmcct=-".
            if (uri.getQueryParameter("utm_source").isNullOrBlank()) {
                return null
            }

            val utmcsr = uri.getQueryParameter("utm_source") ?: "-"
            val utmccn = uri.getQueryParameter("utm_campaign") ?: "-"
            val utmcmd = uri.getQueryParameter("utm_medium") ?: "-"
            val utmctr = uri.getQueryParameter("utm_term") ?: "-"
            val utmcct = uri.getQueryParameter("utm_content") ?: "-"

            return ".utmcsr=$utmcsr|utmccn=$utmccn|utmcmd=$utmcmd|utmctr=$utmctr|utmcct=$utmcct"
        }

        @JvmStatic
        fun getStoredUtmz() : String? {
            val utmz = AppPreferences.instance.getPreferences().getString("utmz", null) ?: return null
            val utmzCreated = AppPreferences.instance.getPreferences().getLong("UTMZCreated", 0)
            val calendar = Calendar.getInstance()
            // 12 * 60 * 60 * 1000 is 43,200,000 ms.
            val twelveHoursAgo = calendar.timeInMillis - (12 * 60 * 60 * 1000)
            // A creation time of 0 counts as never set, so the value is not returned even if
            // "utmz" exists.
            if (utmzCreated > 0 && utmzCreated >= twelveHoursAgo) {
                return utmz
            }
            // Both keys are cleared, so once "utmz" reads as null, later calls return early at the
            // first step.
            AppPreferences.instance.putString("utmz", null as String?)
            AppPreferences.instance.putLong("UTMZCreated", 0L)
            return null
        }

    }
}
