/*
 * Carries the nullable list of available days read from the "available_days" key.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.AvailableDay
import com.google.gson.annotations.SerializedName

data class AvailableDaysWrapper(
        @SerializedName("available_days")
        var available_days: List<AvailableDay>?
)
