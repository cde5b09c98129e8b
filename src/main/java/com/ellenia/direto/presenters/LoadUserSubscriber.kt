/*
 * On a successful user response, passes the name, document, telephone and email to the presenter,
 * each null when data is missing. Errors and completion reach the fragment through
 * runWhenAttached.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.LoyaltyProgramUserResponse
import com.ellenia.direto.utils.OnNextSubscriber

class LoadUserSubscriber(val presenter: ProfilePresenter) : OnNextSubscriber<LoyaltyProgramUserResponse>() {

    override fun onNext(response: LoyaltyProgramUserResponse) {
        // Non-success responses are ignored without any message.
        if (response.statusType == BaseResponse.Status.Success)
            presenter.updateUser(response.data?.user_name, response.data?.user_document, response.data?.user_telephone, response.data?.user_email)
    }

    override fun onError(e: Throwable) { presenter.runWhenAttached(LoadUserErrorAction(this, e)) }

    override fun onCompleted() { presenter.runWhenAttached { (it as ProfileFragment).hideLoading() } }
}
