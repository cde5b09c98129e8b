/*
 * Starts a voucher code check for the current store: counts a pending request, calls the web
 * service on the default schedulers and hands the subscription to the presenter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.utils.AppSettings

class ValidateVoucherCodeAction(val presenter: ReviewOrderPresenter, private val code: String, private val document: String, private val items: List<PayloadItem>, val voucherId: Long) : () -> Unit {

    override fun invoke() {
        presenter.incrementPendingRequests()
        // Throws if the store is not loaded; the subscriber later reports back with voucherId.
        presenter.setVoucherSubscription(DeliveryApplication.getInstance().webservices.voucherCode(AppSettings.default.brand, presenter.getStore()!!.id, code, document, items).compose(DefaultSchedulers.create()).subscribe(ValidateVoucherCodeSubscriber(this)))
    }
}
