/*
 * Single shared action that shows a cancelable dialog asking whether to order now or schedule,
 * with each choice handled by a listener bound to the fragment.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.ScheduleOrOrderNowListener
import com.ellenia.direto.fragments.ScheduleOrOrderNowScheduleListener
import com.ellenia.filetDoChef.R

object ShowScheduleDialog : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        // Built on the fragment's activity with the DeliveryAlertDialog style; cancelling with
        // back or an outside touch triggers neither listener.
        AlertDialog.Builder(view.appCompatActivity, R.style.DeliveryAlertDialog)
            .setMessage(view.getString(R.string.schedule_order_question))
            .setPositiveButton(
                R.string.order_now,
                ScheduleOrOrderNowListener(view)
            )
            .setNeutralButton(
                R.string.schedule_order,
                ScheduleOrOrderNowScheduleListener(view)
            )
            .setCancelable(true)
            .show()
    }

}
