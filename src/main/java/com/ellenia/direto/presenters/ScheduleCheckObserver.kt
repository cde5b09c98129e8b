package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer

/**
 * Hands each observed value to the menu item click's schedule check.
 */
internal class ScheduleCheckObserver(private val action: ScheduleCheckAction) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // A null value is passed on as is; the action decides what it means.
        action(value)
    }
}
