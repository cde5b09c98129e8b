/*
 * Writes a picked date into the fragment's birthday field as normalized day/month/year text,
 * shifting the picker's zero-based month by one.
 */
package com.ellenia.direto.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.ellenia.direto.extensions.normalizeDate

internal class SignUpFragmentDatePickerListener(private val fragment: SignUpFragment)
    : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based
        var displayMonth = month + 1

        if (month < 0 || month > 11) {
            displayMonth = 11
        }

        val dateString = "$dayOfMonth/$displayMonth/$year".normalizeDate()
        // Nothing is written while mBirthday is null.
        fragment.mBirthday?.setText(dateString)
    }
}
