package com.ellenia.direto.widgets

import android.view.View

/**
 * Runs a Snackbar's action, then closes the bar.
 */
class SnackbarActionListener(private val snackbar: Snackbar, private val action: View.OnClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        // The action runs while the bar is still attached; the bar is removed afterwards.
        action.onClick(v)
        snackbar.dismiss(Snackbar.DISMISS_EVENT_ACTION)
    }
}
