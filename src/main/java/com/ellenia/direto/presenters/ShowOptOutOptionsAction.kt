/*
 * Builds the promotional-email opt-out dialog: a custom title TextView, multi-choice items from
 * optout_options_array, and OK/Cancel buttons. The choice listener and the OK listener get the
 * same checkedItems array. Toggles the choice listener records in that array are what the OK
 * listener sees.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.UserOptoutsResponse
import com.ellenia.filetDoChef.R

internal class ShowOptOutOptionsAction(val presenter: ProfilePresenter, private val response: UserOptoutsResponse) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // Without an activity, nothing is shown.
        if(fragment.activity != null){
            // shared by the dialog and both listeners
            val checkedItems = booleanArrayOf(response.data?.emailActive ?: false)
            val context = fragment.activity!!
            val textView = TextView(context).apply {
                text = fragment.getString(R.string.can_we_send_you_promotional_emails)

                // Padding is 24dp on the left, top and right and 8dp at the bottom. For example,
                // at 3 px per dp that gives 72, 72, 72 and 24 px.
                fragment.resources.getDimensionPixelSize(R.dimen.one_dp).let {
                    setPadding(it * 24, it * 24, it * 24, it * 8)
                }
                textSize = 18f
            }
            AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                    .setView(textView)
                    .setMultiChoiceItems(R.array.optout_options_array, checkedItems, ProfileOptOutChoiceListener(checkedItems))
                    .setPositiveButton(R.string.ok, ProfileOptOutOkListener(this, checkedItems))
                    .setNegativeButton(R.string.cancel, ProfileOptOutCancelListener)
                    .create().show()
        }
    }
}
