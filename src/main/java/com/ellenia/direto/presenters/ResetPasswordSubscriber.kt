/*
 * Receives the reset-password call's events: each item goes straight to the presenter as a
 * ResetPasswordResponse, while completion and errors become fragment actions handed to
 * runWhenAttached.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.model.wrapper.ResetPasswordResponse

import rx.Subscriber

class ResetPasswordSubscriber(val action: ResetPasswordAction) : Subscriber<Any>() {

    override fun onNext(o: Any) {
        // Any other item type throws ClassCastException here.
        val resetPasswordResponse = o as ResetPasswordResponse
        action.presenter.onGotResetPasswordResponse(resetPasswordResponse)
    }

    override fun onCompleted() {
        action.presenter.runWhenAttached(OnResetPasswordCompleted())
    }

    override fun onError(e: Throwable) {
        // The error message is handed over before the loading indicator is hidden.
        action.presenter.runWhenAttached(ResetPasswordErrorMessage(this))
        action.presenter.runWhenAttached(HideLoadingAction())
    }

    private class HideLoadingAction : (SignUpFragment) -> Unit {

        override fun invoke(view: SignUpFragment) {
            view.hideLoading()
        }
    }
}
