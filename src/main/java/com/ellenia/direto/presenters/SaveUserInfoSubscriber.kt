/*
 * Handles the reply to saving user info. A non-successful reply queues SaveUserInfoFailureAction
 * with the submitted values and stops. Success updates the presenter's user from the submitted
 * map, and an exception becomes SaveUserInfoErrorAction.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class SaveUserInfoSubscriber(val presenter: ProfilePresenter,
                             val values: ProfileAdapter.UserInfoValues,
                             private val map: Map<String, String?>) : OnNextSubscriber<Any?>() {

    override fun onNext(response: Any?) {
        if ((response as BasicResponse).statusType != BaseResponse.Status.Success) {
            presenter.runWhenAttached(SaveUserInfoFailureAction(this, response))
            return
        }

        // Fields missing from the submitted map keep the current user's values
        with (presenter.bkpUser) {
            // A key that is present with a null value also falls back, since ?: only tests for
            // null. For example, with map {name=X, email=null}, only name changes and email stays
            // as bkpUser.email. The tel1 key supplies phone.
            presenter.updateUser(
                    map["name"] ?: name,
                    map["document"] ?: document,
                    map["tel1"] ?: phone,
                    map["email"] ?: email
            )
        }
    }

    override fun onError(error: Throwable) {
        presenter.runWhenAttached(SaveUserInfoErrorAction(this, error))
    }

    override fun onCompleted() {}
}
