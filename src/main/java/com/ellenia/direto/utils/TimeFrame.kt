package com.ellenia.direto.utils

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.filetDoChef.R

/**
 * Turns a minute range into a localized label: it first shortens each end to compact text, then
 * picks a string resource based on the unit letters it finds.
 */
class TimeFrame(private val startMinutes : Int, private val endMinutes : Int) {


    /**
     * 90 gives "1h 30m", 120 gives "2h", 45 gives "45m" and 0 gives "0m"; above 48 whole hours
     * only days are shown, so 3000 gives "2d".
     */
    private  fun formatDuration(i: Int): String {
        val totalDays = i / 60 /24
        val totalHours = i / 60
        val totalMinutes = i % 60
        if (totalHours > 48) return totalDays.toString() + "d"
        var str = ""
        if (str.isBlank() && totalHours > 0 || !str.isBlank() && totalHours > 0) {
            str = str + totalHours.toString() + "h "
        }
        if (str.isBlank() || (!str.contains("d") && totalMinutes > 0))
            str += "${totalMinutes}m"

        return str.trim()
    }


    fun format() : String{
        val application = DeliveryApplication.getInstance()
        val from = formatDuration(startMinutes)
        val to = formatDuration(endMinutes)
        // The suffix keeps only the unit letters, so "1h 30m" yields "hm", and the prefix is the
        // leading number, "1"; only single-letter suffixes match the plural resources below, and
        // mixed values fall back to the raw text.
        val fromSuffix = from.replace("[^a-z]".toRegex(), "")
        val toSuffix = to.replace("[^a-z]".toRegex(), "")
        val fromPrefix = from.takeWhile { it.isDigit() }
        val toPrefix = to.takeWhile { it.isDigit() }

        if (startMinutes == endMinutes)
            return when (fromSuffix) {
                "d" -> application.resources.getQuantityString(R.plurals.x_days, fromPrefix.toInt(), fromPrefix)
                "h" -> application.resources.getQuantityString(R.plurals.x_hours, fromPrefix.toInt(), fromPrefix)
                "m" -> application.resources.getQuantityString(R.plurals.x_minutes, fromPrefix.toInt(), fromPrefix)
                else -> from
            }
        if (startMinutes == 0) {
            when (toSuffix){
                "d" -> return application.resources.getQuantityString(R.plurals.until_x_days, toPrefix.toInt(), toPrefix)
                "h" -> return application.resources.getQuantityString(R.plurals.until_x_hours, toPrefix.toInt(), toPrefix)
                "m" -> return application.resources.getQuantityString(R.plurals.until_x_minutes, toPrefix.toInt(), toPrefix)
            }

            return application.getString(R.string.until_x, to)
        }
            var d = ""
        // When both ends share one unit, the result is a range string, so 30 and 45 become
        // x_to_y_minutes with "30" and "45"; otherwise, as with 90 and 120, the result is "1h 30m
        // - 2h".
        if (fromSuffix == toSuffix &&fromSuffix.length == 1) {
            when (fromSuffix) {
                "d" -> d = application.getString(R.string.x_to_y_days, fromPrefix, toPrefix)
                "h" -> d = application.getString(R.string.x_to_y_hours, fromPrefix, toPrefix)
                else -> d = application.getString(R.string.x_to_y_minutes, fromPrefix, toPrefix)
            }

            return d
        }

        return "$from - $to"
    }
}
