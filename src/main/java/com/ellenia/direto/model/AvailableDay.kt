package com.ellenia.direto.model

import com.google.gson.annotations.SerializedName

/**
 * A day on which an order can be scheduled, with its free hours ("HH:mm"). month runs from 1 to
 * 12 and weekday follows Calendar (SUNDAY = 1).
 */
data class AvailableDay(
    @SerializedName("year") val year: Int,
    @SerializedName("month") val month: Int,
    @SerializedName("day") val day: Int,
    @SerializedName("weekday") val weekday: Int,
    @SerializedName("is_today") val isToday: Boolean,
    @SerializedName("hours") val hours: List<String>?
) {
    /**
     * Just returns day. hours may be null as well as empty.
     */
    val dayOfMonth: Int get() = day
}
