package com.ellenia.direto.presenters

import android.content.DialogInterface

/**
 * Keeps each ticked or cleared option in the array the OK button sends.
 */
class ProfileOptOutChoiceListener(private val checkedItems: BooleanArray) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        // which is the option's index in the list, so the array needs one slot per option.
        checkedItems[which] = isChecked
    }
}
