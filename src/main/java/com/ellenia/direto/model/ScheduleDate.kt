package com.ellenia.direto.model

/**
 * A day row of the scheduling list; a day without free hours is shown as unavailable.
 */
data class ScheduleDate(val availableDay: AvailableDay, var isSelected: Boolean) : ScheduleBase() {

    /**
     * Null hours counts the same as an empty list, so the day is unavailable.
     */
    val available: Boolean get() = !availableDay.hours.isNullOrEmpty()
}
