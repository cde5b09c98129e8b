/*
 * Decides whether the review-order screen can continue to checkout, based on the selected address.
 * It shows a loading dialog, stops an active member-get-member subscription, and then asks for an
 * address, goes straight to checkout, or sends the address to the store's webservice. The delivery
 * fee in the response is compared with the fee the address already held. If the fee rule is
 * unchanged, the flow continues to checkout. Otherwise the new fee is saved onto the address and,
 * if the computed fee differs for the current total, the user is asked to confirm. All view work
 * goes through the presenter's runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.DeliveryFeeChangedDismissListener
import com.ellenia.direto.fragments.DeliveryFeeChangedGoToPaymentsListener
import com.ellenia.direto.fragments.LoadingDialogDismissListener
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R

internal class CheckAddressAction(private val presenter: ReviewOrderPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.runWhenAttached { view ->
            val fragment = view as ReviewOrderFragment
            // The activity!! assertion throws if the fragment has no activity when this block
            // runs.
            val builder = AlertDialog.Builder(fragment.activity!!, R.style.DeliveryAlertDialog)
            fragment.loadingDialog = builder.setView(R.layout.item_loading).setOnDismissListener(LoadingDialogDismissListener(fragment)).create()
            fragment.loadingDialog!!.show()
        }
        // Only an existing, still-subscribed member-get-member request is unsubscribed; a null or
        // finished one is left as is.
        if (presenter.memberGetMemberSubscription != null && !presenter.memberGetMemberSubscription!!.isUnsubscribed) {
            presenter.memberGetMemberSubscription!!.unsubscribe()
        }
        val address = presenter.getSelectedAddress()
        if (address == null) {
            presenter.runWhenAttached { view -> (view as ReviewOrderFragment).showNeedAddressModal() }
        } else if (address!!.isTakeout() || address.isComplete) {
            presenter.runWhenAttached { view -> (view as ReviewOrderFragment).goToCheckout() }
        } else {
            // Without a store or a store code, no request is sent.
            presenter.getStore()?.let { store ->
                store.code?.let { storeCode ->
                    val addressMap = address.toParams("address")
                    // The request's subscription is stored in presenter.subscription, and
                    // DefaultSchedulers sets the threads it runs and delivers on.
                    presenter.subscription = presenter.app.getWebservices().setAddress(AppSettings.default.brand, storeCode, "", false, addressMap).compose(DefaultSchedulers.create()).subscribe(object : OnNextSubscriber<AddressResponse>() {
                        // On a request failure the generic network error is shown and the loading
                        // dialog is hidden.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            presenter.runWhenAttached { view -> (view as ReviewOrderFragment).showError(presenter.app.getString(R.string.generic_network_error)) }
                            presenter.runWhenAttached { view -> (view as ReviewOrderFragment).hideLoadingDialog() }
                        }

                        override fun onNext(addressResponse: AddressResponse) {
                            // The loading dialog is hidden first on every response, whatever its
                            // status.
                            presenter.runWhenAttached { it -> (it as ReviewOrderFragment).hideLoadingDialog() }

                            val status = addressResponse.status
                            val message = TextHelper.firstNonEmpty(addressResponse.message)
                            val deliveryFee = addressResponse.data?.address?.deliveryFee
                            val previousDeliveryFee = address.deliveryFee

                            // Only a "success" status that carries a fee continues. Otherwise the
                            // server message is shown if it is non-empty, and the generic error if
                            // not.
                            if (status == "success" && deliveryFee != null) {
                                if (previousDeliveryFee != null) {
                                    // Types are compared case-insensitively; type!! throws if
                                    // either fee has no type.
                                    val allowedType = deliveryFee.type!!.equals(previousDeliveryFee.type!!, ignoreCase = true)

                                    // For FIXED fees, the type and the value must match. For
                                    // example, old and new FIXED 5.0 both count as unchanged.
                                    val allowedCalc = if (deliveryFee.type!!.equals("FIXED", ignoreCase = true)) {
                                        allowedType && deliveryFee.value == previousDeliveryFee.value
                                    } else {
                                        // Other fee types must also keep the same minimum and
                                        // maximum.
                                        val sameThreshold = allowedType
                                                && deliveryFee.minimum == previousDeliveryFee.minimum
                                                && deliveryFee.maximum == previousDeliveryFee.maximum

                                        // A missing or zero threshold counts as no limit
                                        val threshold = if (deliveryFee.threshold != null && deliveryFee.threshold!!.toInt() != 0) {
                                            deliveryFee.threshold
                                        } else {
                                            java.lang.Double.MAX_VALUE
                                        }

                                        // The new threshold is compared after 0 or null is mapped
                                        // to Double.MAX_VALUE, while the previous threshold is
                                        // compared as stored. So a new threshold of 0 matches only
                                        // a previous threshold of exactly MAX_VALUE.
                                        sameThreshold && threshold == previousDeliveryFee.threshold
                                    }

                                    // Fee rules unchanged: continue straight to payments
                                    if (allowedCalc) {
                                        presenter.runWhenAttached { view -> (view as ReviewOrderFragment).goToCheckout() }
                                        // Returning here skips recomputing and saving the fee, so
                                        // the stored address keeps its old fee object.
                                        return
                                    }
                                }

                                // With no previous fee the comparison above is skipped and the old
                                // fee counts as 0.0. Any new fee that computes to a nonzero amount
                                // therefore brings up the confirmation dialog.
                                val oldFee = previousDeliveryFee?.calculateFee(presenter.total) ?: 0.0
                                val newFee = deliveryFee.calculateFee(presenter.total)
                                val updatedAddress = address.copy(deliveryFee = deliveryFee)
                                // The address is saved with the new fee before the user answers,
                                // and also when the computed amounts are equal.
                                presenter.saveAddress(updatedAddress)

                                // The fees are compared as exact doubles. An old fee of 5.0
                                // against a new one of 7.0 shows the dialog, while 5.0 against 5.0
                                // goes to checkout.
                                if (oldFee != newFee) {
                                    presenter.runWhenAttached { view ->
                                        val reviewOrderFragment = view as ReviewOrderFragment
                                        val formattedOldFee = TextHelper.formatCurrency(presenter.app, oldFee)
                                        val formattedNewFee = TextHelper.formatCurrency(presenter.app, newFee)
                                        // The warning string receives the old fee and then the new
                                        // fee, each formatted as currency.
                                        AlertDialog.Builder(reviewOrderFragment.appCompatActivity, R.style.DeliveryAlertDialog).setTitle(R.string.delivery_fee_has_changed).setMessage(reviewOrderFragment.getString(R.string.delivery_fee_has_changed_warning, formattedOldFee, formattedNewFee)).setPositiveButton(R.string.yes, DeliveryFeeChangedGoToPaymentsListener(reviewOrderFragment)).setNegativeButton(R.string.no, DeliveryFeeChangedDismissListener).show()
                                    }
                                } else {
                                    presenter.runWhenAttached { view -> (view as ReviewOrderFragment).goToCheckout() }
                                }
                            } else if (message.isNotEmpty()) {
                                presenter.runWhenAttached { view -> (view as ReviewOrderFragment).showError(message) }
                            } else {
                                presenter.runWhenAttached { view -> (view as ReviewOrderFragment).showError(presenter.app.getString(R.string.generic_error)) }
                            }
                        }
                    })
                }
            }
        }
    }
}
