/*
 * Carries the nullable list of business hours read from the "business_hours" key.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.BusinessHour
import com.google.gson.annotations.SerializedName

data class BusinessHoursList(
        @SerializedName("business_hours")
        var business_hours: List<BusinessHour>?
)
