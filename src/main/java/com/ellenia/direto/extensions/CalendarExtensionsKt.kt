/*
 * Converts between Calendar and text, parsing ISO-style timestamps and cleaning up typed
 * dd/MM/yyyy dates. All parsing goes through the private parseDate, which returns null only for
 * null input.
 */
@file:JvmName("CalendarExtensionsKt")

package com.ellenia.direto.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.isInRange(start: Calendar, end: Calendar) = this.timeInMillis >= start.timeInMillis && this.timeInMillis <= end.timeInMillis

fun String?.parseIsoDateTime() = this.parseDate("yyyy-MM-dd'T'HH:mm:ss")

private fun String?.parseDate(pattern: String): Calendar? {
    var retorno: Calendar? = null
    if (this != null) {
        val calendar = Calendar.getInstance()
        val formatoData = SimpleDateFormat(pattern, Locale.ENGLISH)
        // SimpleDateFormat parses leniently and throws ParseException on text that does not match,
        // rather than returning null.
        calendar.time = formatoData.parse(this)

        retorno = calendar
    }
    return retorno
}

fun Calendar.formatIsoDateTime() = this.formatDate("yyyy-MM-dd'T'HH:mm:ss")

fun Calendar.formatDateTimeDashed() = this.formatDate("dd/MM/yyyy '-' HH:mm")

fun Calendar.formatDateTimeLocalized() = this.formatDate("dd/MM/yyyy 'às' HH:mm")

fun Calendar.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

/**
 * A single-digit day or month gains a leading zero after this parse and reformat.
 */
fun String?.normalizeDate(): String? = this.parseDate("dd/MM/yyyy")?.formatDate("dd/MM/yyyy")

/**
 * Only 8-character (dd/MM/yy) or 10-character (dd/MM/yyyy) input is handled, and other lengths
 * give null. A non-digit day or month throws NumberFormatException.
 */
fun String.expandShortDate(): String? {

    var retorno: String? = null

    if (this.length == 8 || this.length == 10) {

        val dia = this.substring(0, 2)

        val mes = this.substring(3, 5)

        val ano = this.substring(6, this.length)

        val mesValido = mes.toInt() > 0 && mes.toInt() <= 12

        // the day is only parsed once the month is known to be valid
        if (!mesValido || !(dia.toInt() > 0 && dia.toInt() <= 31)) {
            return null
        }

        if (this.length == 8) {
            val calendar = this.parseDate("dd/MM/yy")

            // If SimpleDateFormat read the two-digit year as later than the current year, it is
            // moved to the 1900s, so 40 read as 2040 becomes 1940.
            if (Calendar.getInstance().get(Calendar.YEAR) < (calendar?.get(Calendar.YEAR)
                    ?: 0)) calendar?.set(Calendar.YEAR, ("19" + ano).toInt())

            retorno = calendar?.formatDate("dd/MM/yyyy")
        } else {

            val anoValido = ano.toInt() <= Calendar.getInstance().get(Calendar.YEAR)

            if (!anoValido) {
                return null
            }

            // Puts a slash between month and year before parsing with dd/MM/yyyy.
            val cadastro = this.substring(3, this.length)
            val novaString = this.replace(cadastro, "$mes/$ano")

            retorno = novaString.parseDate("dd/MM/yyyy")?.formatDate("dd/MM/yyyy")
        }
    }

    return retorno
}
