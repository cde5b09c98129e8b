package com.ellenia.direto.presenters

import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.ClosedStoreDialogAction
import com.ellenia.direto.fragments.DiscountIsZeroGoOnListener
import com.ellenia.direto.fragments.DiscountIsZeroNoListener
import com.ellenia.direto.fragments.PreScheduleCancelListener
import com.ellenia.direto.fragments.PreScheduleOkListener
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.filetDoChef.R

class AboutToGoToPaymentAction(val presenter: ReviewOrderPresenter, val paymentOption:Int) : () -> Unit {
    override fun invoke() {
        // An unscheduled order in a store with scheduling enabled must pick a schedule first, even
        // if the store is open now.
        if (!presenter.isScheduled() && presenter.getStore()!!.scheduleSettings.isEnabled()) {
            presenter.runWhenAttached {
                it as ReviewOrderFragment
                AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                        .setMessage(R.string.choose_your_schedule)
                        .setPositiveButton(R.string.ok_schedule, PreScheduleOkListener(it))
                        .setNeutralButton(R.string.cancel, PreScheduleCancelListener)
                        .setCancelable(true)
                        .show()
            }
        } else if (presenter.hasBusinessHourOpen() || presenter.isScheduled()) {
            if (presenter.getSelectedAddress() == null) {
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    it.showMissingAddressDialog()
                }
            } else if (presenter.hasInvalidVoucher()) {
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.active_discount_isnt_applied_for_this_order)
                            .setPositiveButton(R.string.go_on, DiscountIsZeroGoOnListener(it))
                            .setNegativeButton(R.string.no, DiscountIsZeroNoListener)
                            .setCancelable(true)
                            .show()
                }
            } else {
                // The begin_checkout event is logged before any payment branch runs, so it fires
                // for every route below.
                presenter.runWhenAttached {
                    it as ReviewOrderFragment
                    val analytics = it.analytics!!
                    val totalPrice = it.mTotalPrice!!
                    val bundle = Bundle()
                    bundle.putDouble("value",totalPrice)
                    bundle.putString("currency",analytics.context.getString(R.string.currency))
                    analytics.firebaseAnalytics.logEvent("begin_checkout",bundle)
                }
                // A null acceptsOnlinePayment counts as accepting, because only an explicit false
                // skips this block.
                if (presenter.getStore()?.acceptsOnlinePayment != false) {
                    // Options 0 and 1 go straight to payment with preference 1 when the store
                    // accepts cards.
                    if (presenter.getStore()?.acceptsCardPayment == true && (paymentOption == 0 || paymentOption == 1)) {
                        presenter.runWhenAttached {
                            it as ReviewOrderFragment
                            it.mPaymentPreference = 1
                            it.proceedToPayment()
                        }
                    } else if (presenter.getStore()!!.acceptsCardPayment!! && paymentOption == 0) {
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
                            // Preference 2 is used for every option and store combination the
                            // earlier branches did not match.
                            it.mPaymentPreference = 2
                            it.proceedToPayment()
                        }
                    }
                } else {
                    // When online payment is explicitly false, preference 1 is set no matter which
                    // option was chosen.
                    presenter.runWhenAttached {
                        it as ReviewOrderFragment
                        it.mPaymentPreference = 1
                        it.proceedToPayment()
                    }
                }
            }
        } else {
            presenter.runWhenAttached {
                it as ReviewOrderFragment
                val storeHasSchedule = presenter.storeHasSchedule()
                DialogHelper.showUnavailableDialog(it,storeHasSchedule, it.mBusinessHours, ClosedStoreDialogAction(it))
            }
        }
    }
}
