/*
 * Returns the stored store_id preference, with 0 as the default and as the fallback for null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.AppPreferences

internal object StoreIdDefault : () -> Long {
    override fun invoke(): Long {
        return AppPreferences.instance.getLong("store_id", 0L) ?: 0L
    }
}
