package com.ellenia.direto.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {

    private val BRAZIL = Locale("pt", "BR")

    /**
     * Weekday names as the server writes them in business hours, indexed by Calendar.DAY_OF_WEEK.
     */
    private val WEEKDAYS = arrayOf("Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira", "Sábado")

    /**
     * A date as the server sends it ("yyyy-MM-dd") written as the user types it ("dd/MM/yyyy");
     * text in any other form comes back unchanged.
     */
    @JvmStatic
    fun formatDate(date: String?): String? {
        if (date == null) return null
        val parser = SimpleDateFormat("yyyy-MM-dd", BRAZIL).apply { isLenient = false }
        return try {
            SimpleDateFormat("dd/MM/yyyy", BRAZIL).format(parser.parse(date))
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * A moment (milliseconds) as the day and time of an order: "dd/MM/yyyy às HH:mm"; empty when
     * there is none.
     */
    @JvmStatic
    fun formatDate(context: Context, millis: Long?): String {
        if (millis == null || millis <= 0L) return ""
        val locale = context.resources.configuration.locales[0] ?: BRAZIL
        return SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", locale).format(Date(millis))
    }

    /**
     * The weekday name of a Calendar.DAY_OF_WEEK value (Calendar.SUNDAY is 1), or null.
     */
    @JvmStatic
    fun getWeek(dayOfWeek: Int): String? = WEEKDAYS.getOrNull(dayOfWeek - Calendar.SUNDAY)
}
