/*
 * Starts a reset-password web request with the configured brand, the presenter's store id and the
 * given email and document, applies the DefaultSchedulers transformer and sends the results to a
 * ResetPasswordSubscriber.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.utils.AppSettings

class ResetPasswordAction(
        val presenter: SignUpPresenter,
        private val email: String,
        private val document: String
) : () -> Unit {

    override fun invoke() {
        val app = DeliveryApplication.getInstance()
        val webservices = app.webservices
        val brand = AppSettings.default.brand
        // Throws if the presenter has no store set yet.
        val store = presenter.store!!
        val resetPassword = webservices.resetPassword(brand, store.id, email, document)
                .compose(DefaultSchedulers.create())
        // Kept on the presenter so the request can be reached later.
        presenter.resetPasswordSubscription = resetPassword.subscribe(ResetPasswordSubscriber(this))
    }
}
