/*
 * Builds the app's alert dialogs on behalf of a BasePresenterFragment, each styled with
 * DeliveryAlertDialog and shown at once. The simple dialogs set a message and buttons on the
 * builder and report the user's choice through a callback passed in. The card error and
 * unavailable-store dialogs inflate custom layouts. They create the dialog before wiring their
 * buttons, so the click handlers can dismiss it, and tint the main button with
 * AppSettings.default.color. showCardErrorDialog and showUnavailableDialog return without showing
 * anything when the fragment has no activity.
 */
package com.ellenia.direto.helpers

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.applyBackgroundColor
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.TextHelper
import com.ellenia.filetDoChef.R
import kotlinx.android.synthetic.main.dialog_card_error_checkout.view.*
import kotlinx.android.synthetic.main.dialog_unavailable_at_the_moment.view.*
import java.util.ArrayList

class DialogHelper {
    companion object {
        /**
         * Rewrites list tags into line breaks and bullet lines before Html.fromHtml. For example,
         * "<ul><li>A</li></ul>" becomes "<br><br>  &nbsp&nbsp&nbsp• A<br>", so each item renders
         * on its own indented line.
         */
        fun showMenuItemUnavailableDialog(fragment: BasePresenterFragment, itemTitle: String) {
            AlertDialog.Builder(fragment.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setTitle(R.string.product_unavailable)
                    .setMessage(Html.fromHtml(TextHelper.firstNonEmpty(itemTitle)
                            .replace("<ul>".toRegex(), "<br>")
                            .replace("</ul>".toRegex(), "<br>")
                            .replace("<li>".toRegex(), "<br>  &nbsp&nbsp&nbsp\u2022 ")
                            .replace("</li>".toRegex(), "")))
                    .setNegativeButton(fragment.resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(true)
                    .show()
        }

        /**
         * Not cancelable, so the user must pick a button. The positive button hands the same
         * missingFields back through onComplete, and the negative one only closes.
         */
        fun showFillAdditionalUserInfoDialog(
                fragment: BasePresenterFragment,
                missingFields: List<MissingField>,
                onComplete: (List<MissingField>) -> Unit
        ) {
            AlertDialog.Builder(fragment.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setMessage(fragment.resources.getString(R.string.incomplete_profile))
                    .setCancelable(false)
                    .setPositiveButton(fragment.resources.getString(R.string.complete_profile)) { _, _ ->
                        onComplete(missingFields)
                    }
                    .setNegativeButton(fragment.resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        /**
         * Cancelable is not set, so the builder's default lets back press dismiss this dialog. The
         * positive button passes formData back unchanged to onComplete.
         */
        fun showBillingAddressNeededDialog(
                fragment: BasePresenterFragment,
                formData: OnlinePaymentFormData,
                onComplete: (OnlinePaymentFormData) -> Unit
        ) {
            AlertDialog.Builder(fragment.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setMessage(R.string.we_need_your_billing_address)
                    .setPositiveButton(R.string.choose_billing_address) { _, _ ->
                        onComplete(formData)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        fun showDialogError(fragment: BasePresenterFragment, message: Spanned) {
            AlertDialog.Builder(fragment.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .show()
        }

        fun showCardErrorDialog(fragment: BasePresenterFragment, message: Spanned, showTakeout: Boolean) {
            // Uses the activity rather than the fragment, because the change-payment button later
            // sets the activity's result and finishes it.
            val currentActivity = fragment.activity ?: return
            val layoutInflater = LayoutInflater.from(fragment.context)
            // Inflated with no parent, since the dialog hosts the view once setView is applied.
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_card_error_checkout, null, false)
            dialogLayout.error_message.text = message
            // showTakeout picks which offline option the text and button offer: paying on takeout
            // or paying on delivery.
            if (showTakeout) {
                dialogLayout.change_payment.text = fragment.resources.getString(R.string.can_pay_on_takeout)
                dialogLayout.change_payment_button.text = fragment.resources.getString(R.string.pay_on_takeout)
            } else {
                dialogLayout.change_payment.text = fragment.resources.getString(R.string.can_pay_on_delivery)
                dialogLayout.change_payment_button.text = fragment.resources.getString(R.string.pay_on_delivery)
            }
            // Not cancelable, so the dialog closes only through the close or change-payment
            // button.
            val dialog = AlertDialog.Builder(currentActivity, R.style.DeliveryAlertDialog)
                    .setView(dialogLayout)
                    .setCancelable(false)
                    .create()
            dialog.show()
            dialogLayout.close_button.setOnClickListener { dialog.dismiss() }
            dialogLayout.change_payment_button.applyBackgroundColor(AppSettings.default.color)
            // Dismisses first, then reports RESULT_OK to whatever started the activity and
            // finishes it.
            dialogLayout.change_payment_button.setOnClickListener {
                dialog.dismiss()
                ga3.logEvent("add_card", "change_to_offline_payment")
                currentActivity.setResult(Activity.RESULT_OK)
                currentActivity.finish()
            }
        }

        fun showUnavailableDialog(
                fragment: BasePresenterFragment,
                isAnySchedulingAvailable: Boolean,
                businessHours: ArrayList<BusinessHour>,
                onSchedule: () -> Unit
        ) {
            val currentActivity = fragment.activity ?: return
            // An empty result means no next opening time is known, and the message then falls back
            // to a plain closed text.
            val nextOpenerTime = BusinessHour.getNextShiftStart(businessHours)
            val dialog = AlertDialog.Builder(currentActivity, R.style.DeliveryAlertDialog)
                    .setTitle(R.string.store_unavailable_now)
            val inflater = LayoutInflater.from(currentActivity)
            val view = inflater.inflate(R.layout.dialog_unavailable_at_the_moment, null, false)
            // Four cases: with scheduling and no next time it shows
            // store_closed_with_scheduled_order. With scheduling and a time such as "18:00" it
            // shows store_will_open_at_with_scheduled_order with that time. Without scheduling,
            // the same split gives store_closed or store_will_open_at.
            view.text_unavailable_at_the_moment.text =
                    if (isAnySchedulingAvailable) {
                        if (nextOpenerTime.isEmpty())
                            currentActivity.resources.getString(R.string.store_closed_with_scheduled_order)
                        else
                            currentActivity.resources.getString(R.string.store_will_open_at_with_scheduled_order, nextOpenerTime)
                    } else {
                        if (nextOpenerTime.isEmpty())
                            currentActivity.resources.getString(R.string.store_closed)
                        else
                            currentActivity.resources.getString(R.string.store_will_open_at, nextOpenerTime)
                    }
            // The dialog is created here, before any listener is attached, so the button handlers
            // below can dismiss it.
            val dialogWithButtons = dialog.setView(view).create()
            // The schedule button is shown, tinted and wired only when scheduling is available.
            // Otherwise it is left as the layout defines it.
            if (isAnySchedulingAvailable) {
                view.button_schedule.visibility = View.VISIBLE
                view.button_schedule.applyBackgroundColor(AppSettings.default.color)
                view.button_schedule.setOnClickListener {
                    dialogWithButtons.dismiss()
                    // Runs after the dismiss, so anything onSchedule opens is not covered by this
                    // dialog.
                    onSchedule()
                }
            }
            // This button is tinted with the same app color but only closes the dialog.
            view.button_come_back_later.setTextColor(AppSettings.default.color)
            view.button_come_back_later.setOnClickListener { dialogWithButtons.dismiss() }
            dialogWithButtons.show()
        }
    }
}
