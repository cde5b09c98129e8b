/*
 * Applies a voucher code for the current store: sets up the cart observer, finishes pending
 * requests, then validates the code against the cart subtotal; does nothing without a store.
 */
package com.ellenia.direto.presenters

class ApplyVoucherCodeAction(private val presenter: ReviewOrderPresenter, private val code: String) : Function0<Unit> {
    override fun invoke() {
        presenter.getStore()?.let {
            presenter.setupCartObserver(it.id)
            presenter.finishPendingRequest(it.id)
            presenter.validateVoucherCode(it.id, code, presenter.cart?.subtotal.toString())
        }
    }
}
