package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.`ReviewOrderFragment$showScheduleOrOrderNowDialog$1`
import com.ellenia.direto.fragments.`ReviewOrderFragment$showScheduleOrOrderNowDialog$2`
import com.ellenia.filetDoChef.R

/**
 * Stateless, so a single instance is shared; the fragment comes in on each call.
 */
object ShowScheduleDialog : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        // Offers ordering now or scheduling; the dialog can be dismissed without choosing either.
        AlertDialog.Builder(view.appCompatActivity, R.style.DeliveryAlertDialog)
            .setMessage(view.getString(R.string.schedule_order_question))
            .setPositiveButton(
                R.string.order_now,
                `ReviewOrderFragment$showScheduleOrOrderNowDialog$1`(view)
            )
            .setNeutralButton(
                R.string.schedule_order,
                `ReviewOrderFragment$showScheduleOrOrderNowDialog$2`(view)
            )
            .setCancelable(true)
            .show()
    }

}
