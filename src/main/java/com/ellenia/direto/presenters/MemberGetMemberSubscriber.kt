/*
 * RxJava subscriber for one member-get-member request tagged with id: completion clears that
 * pending request and hides loading on the attached review fragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse
import rx.Subscriber

class MemberGetMemberSubscriber internal constructor(val presenter: ReviewOrderPresenter, val id:Long) : Subscriber<UserHasMemberGetMemberResponse>() {
    /**
     * Errors skip finishPendingRequest and hideLoading here, and MemberGetMemberErrorAction
     * receives this subscriber and the error.
     */
    override fun onError(e: Throwable) {
        presenter.runWhenAttached(MemberGetMemberErrorAction(this,e))
    }

    override fun onCompleted() {
        presenter.finishPendingRequest(id)
        presenter.runWhenAttached { (it as ReviewOrderFragment).hideLoading() }
    }

    /**
     * Unlike LoyaltySubscriber, the response is passed on without the request id.
     */
    override fun onNext(userHasMemberGetMemberResponse: UserHasMemberGetMemberResponse) {
        presenter.setMemberGetMemberResponse(userHasMemberGetMemberResponse)
    }
}
