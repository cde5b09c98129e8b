/*
 * Robolectric tests of DateHelper, run with a plain Application. They cover server birthdays
 * turned into day/month/year, a scheduled moment in millis turned into day and time, and Calendar
 * weekday numbers turned into Portuguese names.
 */
package com.ellenia.direto.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateHelperTest {

    @Test
    fun birthdayFromTheServerIsWrittenAsTyped() {
        assertEquals("01/02/1990", DateHelper.formatDate("1990-02-01"))
        assertEquals("01/02/1990", DateHelper.formatDate("01/02/1990"))
        // An impossible date such as 31 February is returned unchanged rather than rolled into
        // March.
        assertEquals("1990-02-31", DateHelper.formatDate("1990-02-31"))
        assertNull(DateHelper.formatDate(null))
    }

    @Test
    fun scheduledMomentShowsDayAndTime() {
        val context = RuntimeEnvironment.getApplication()
        // The moment is built in the default time zone, and 19:30 must come back in that zone.
        val millis = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 19, 30, 0) }.timeInMillis
        assertEquals("05/03/2024 às 19:30", DateHelper.formatDate(context, millis))
        // Zero millis counts as no date, the same as null.
        assertEquals("", DateHelper.formatDate(context, 0L))
        assertEquals("", DateHelper.formatDate(context, null))
    }

    @Test
    fun weekdayNamesMatchTheBusinessHours() {
        assertEquals("Domingo", DateHelper.getWeek(Calendar.SUNDAY))
        assertEquals("Quarta-feira", DateHelper.getWeek(Calendar.WEDNESDAY))
        assertEquals("Sábado", DateHelper.getWeek(Calendar.SATURDAY))
        // Calendar day numbers run from SUNDAY = 1 to SATURDAY = 7, so 0 has no name.
        assertNull(DateHelper.getWeek(0))
    }
}
