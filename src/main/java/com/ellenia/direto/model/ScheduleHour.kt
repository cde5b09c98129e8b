/*
 * A schedule row with a time text and a mutable selected flag, false by default.
 */
package com.ellenia.direto.model

data class ScheduleHour(val time: String?, var isSelected: Boolean = false) : ScheduleBase()
