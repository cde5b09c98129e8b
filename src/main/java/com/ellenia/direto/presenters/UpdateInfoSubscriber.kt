/*
 * Receives the update-info stream for FillAdditionalUserInfoPresenter. Each item is cast to
 * LoginResponse and passed to onGotResponse. Completion hides the loading indicator, and an error
 * both hides the indicator and shows the generic error message.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.filetDoChef.R

import rx.Subscriber

class UpdateInfoSubscriber(val presenter: FillAdditionalUserInfoPresenter) : Subscriber<Any>() {

    override fun onNext(data: Any) {
        presenter.onGotResponse(data as LoginResponse)
    }

    override fun onCompleted() {
        presenter.runWhenAttached {
            presenter.view!!.hideLoading()
        }
    }

    override fun onError(e: Throwable?) {
        presenter.runWhenAttached {
            presenter.view!!.hideLoading()
        }
        presenter.runWhenAttached {
            val fragment = presenter.view!!
            val message = presenter.app.getString(R.string.generic_error)
            fragment.showError(message)
        }
    }
}
