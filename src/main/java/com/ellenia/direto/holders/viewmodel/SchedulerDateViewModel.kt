/*
 * Builds the labels for one selectable schedule day once, at construction: day number with month
 * name, a weekday name, and whether the day can be picked. The values come from the ScheduleDate
 * passed in and are not recomputed afterwards.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.model.ScheduleDate
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.SchedulerViewModel
import com.ellenia.filetDoChef.R
import java.util.Calendar

class SchedulerDateViewModel(@JvmField val scheduleDate: ScheduleDate, @JvmField val scheduler: SchedulerViewModel) :
    BaseViewModel() {
    @JvmField val monthText = MutableLiveData<String>()
    @JvmField val weekdayText = MutableLiveData<String>()
    val available = MutableLiveData<Boolean>()

    init {
        // The day number is followed by a space and then the month name, for example "15 " plus
        // the March string.
        val text = StringBuilder().append(scheduleDate.availableDay.dayOfMonth.toString()).append(" ")

        // Months are numbered 1 to 12 here.
        val month = when (scheduleDate.availableDay.month) {
            1 -> getApp().resources.getString(R.string.january)
            2 -> getApp().resources.getString(R.string.february)
            3 -> getApp().resources.getString(R.string.march)
            4 -> getApp().resources.getString(R.string.april)
            5 -> getApp().resources.getString(R.string.may)
            6 -> getApp().resources.getString(R.string.june)
            7 -> getApp().resources.getString(R.string.july)
            8 -> getApp().resources.getString(R.string.august)
            9 -> getApp().resources.getString(R.string.september)
            10 -> getApp().resources.getString(R.string.october)
            11 -> getApp().resources.getString(R.string.november)
            12 -> getApp().resources.getString(R.string.december)
            else -> Unit.let { "" }
        }
        text.append(month)

        monthText.setValue(text.toString())

        // Weekday values are compared with the Calendar constants, SUNDAY through SATURDAY. The
        // today check comes first, so the current day shows the today label instead of its weekday
        // name. An unmatched value gives an empty label.
        weekdayText.setValue(when {
            scheduleDate.availableDay.isToday -> getApp().resources.getString(R.string.today)
            scheduleDate.availableDay.weekday == Calendar.SUNDAY -> getApp().resources.getString(R.string.sunday)
            scheduleDate.availableDay.weekday == Calendar.MONDAY -> getApp().resources.getString(R.string.monday)
            scheduleDate.availableDay.weekday == Calendar.TUESDAY -> getApp().resources.getString(R.string.tuesday)
            scheduleDate.availableDay.weekday == Calendar.WEDNESDAY -> getApp().resources.getString(R.string.wednesday)
            scheduleDate.availableDay.weekday == Calendar.THURSDAY -> getApp().resources.getString(R.string.thursday)
            scheduleDate.availableDay.weekday == Calendar.FRIDAY -> getApp().resources.getString(R.string.friday)
            scheduleDate.availableDay.weekday == Calendar.SATURDAY -> getApp().resources.getString(R.string.saturday)
            else -> ""
        })
        available.setValue(scheduleDate.available)
    }
}
