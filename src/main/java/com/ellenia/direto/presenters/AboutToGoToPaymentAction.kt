/*
 * Decides what happens when the user tries to go from order review to payment. The checks run in a
 * fixed order. First, it offers scheduling if the store allows it and the order isn't scheduled.
 * Otherwise, if the store is open or the order is scheduled, it requires an address, warns about
 * an invalid voucher, or logs checkout and sets a payment preference. If none of that applies, it
 * shows the unavailable dialog. Every UI step runs through presenter.runWhenAttached and casts the
 * view to ReviewOrderFragment.
 */
package com.ellenia.direto.presenters

import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.ClosedStoreScheduleAction
import com.ellenia.direto.fragments.DismissListener
import com.ellenia.direto.fragments.FidelityAlertGoToPaymentsListener
import com.ellenia.direto.fragments.PreScheduleDialogListener
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.filetDoChef.R

/**
 * paymentOption matters only in the payment branch: 0 or 1 gives preference 1 when offline payment
 * is on, and any other value gives 2 unless online payment is explicitly off.
 */
class AboutToGoToPaymentAction(val presenter: ReviewOrderPresenter, val paymentOption:Int) : () -> Unit {
    override fun invoke() {
        // isScheduled is checked first, so when the order is not scheduled getStore() must be
        // non-null or the !! throws before any dialog appears.
        if (!presenter.isScheduled() && presenter.getStore()!!.settings.isScheduleAvailable) {
            presenter.runWhenAttached {
                it as ReviewOrderFragment
                AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                        .setMessage(R.string.choose_your_schedule)
                        .setPositiveButton(R.string.ok_schedule, PreScheduleDialogListener(it))
                        .setNeutralButton(R.string.cancel, DismissListener)
                        .setCancelable(true)
                        .show()
            }
        } else if (presenter.hasBusinessHourOpen || presenter.isScheduled()) {
            // The address is checked before the voucher, so a missing address hides the voucher
            // warning.
            if (presenter.getSelectedAddress() == null) {
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    it.showNeedAddressModal()
                }
            } else if (presenter.hasInvalidVoucher()) {
                // The positive button continues to payments through
                // FidelityAlertGoToPaymentsListener, and the negative button only dismisses.
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.active_discount_isnt_applied_for_this_order)
                            .setPositiveButton(R.string.go_on, FidelityAlertGoToPaymentsListener(it))
                            .setNegativeButton(R.string.no, DismissListener)
                            .setCancelable(true)
                            .show()
                }
            } else {
                // begin_checkout is logged with the fragment's total price and the localized
                // currency string, and the !! on analytics and mTotalPrice throws if either is
                // still null.
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    val analytics = it.analytics!!
                    val totalPrice = it.mTotalPrice!!
                    val bundle = Bundle()
                    bundle.putDouble("value",totalPrice)
                    bundle.putString("currency",analytics.context.getString(R.string.currency))
                    analytics.firebaseAnalytics.logEvent("begin_checkout",bundle)
                }
                // != false treats a null store or a null flag as online payment available, so only
                // an explicit false falls to preference 1 below.
                if (presenter.getStore()?.onlinePaymentAvailable != false) {
                    // For example, with offline payment available, paymentOption 1 gives
                    // preference 1, while paymentOption 2 or an unset offline flag gives
                    // preference 2.
                    if (presenter.getStore()?.offlinePaymentAvailable == true && (paymentOption == 0 || paymentOption == 1)) {
                        presenter.runWhenAttached {
                            it as ReviewOrderFragment
                            it.mPaymentPreference = 1
                            it.checkLoginAndProceed()
                        }
                    } else if (presenter.getStore()?.offlinePaymentAvailable == true && paymentOption == 0) {
                        presenter.runWhenAttached {
                            it as ReviewOrderFragment
                            it.mPaymentPreference = 1
                            if (it.mIsLogged) {
                                it.openPaymentMethods()
                            } else {
                                // not logged in yet: ask for login first
                                it.startActivityForResult(IntentsFactory.loginIntent(it.appCompatActivity), 201)
                            }
                        }
                    } else {
                        presenter.runWhenAttached {
                            it as ReviewOrderFragment
                            it.mPaymentPreference = 2
                            it.checkLoginAndProceed()
                        }
                    }
                } else {
                    presenter.runWhenAttached {
                        it as ReviewOrderFragment
                        it.mPaymentPreference = 1
                        it.checkLoginAndProceed()
                    }
                }
            }
        } else {
            // Reached when scheduling isn't offered, the store is closed and the order is
            // unscheduled; null business hours become an empty list for the dialog.
            presenter.runWhenAttached {
                it as ReviewOrderFragment
                val storeHasSchedule = presenter.storeHasSchedule()
                DialogHelper.showUnavailableDialog(it,storeHasSchedule, it.mBusinessHours ?: arrayListOf(), ClosedStoreScheduleAction(it))
            }
        }
    }
}
