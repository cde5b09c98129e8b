/*
 * Handles the opt-out update response: any status other than exactly "success" shows the server
 * message as a toast, and otherwise the returned options are shown. Errors and completion are
 * handed to the fragment through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.widget.Toast
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.UserOptoutsResponse
import com.ellenia.direto.utils.OnNextSubscriber

class ChangeOptoutsSubscriber(val presenter: ProfilePresenter) : OnNextSubscriber<UserOptoutsResponse>() {

    override fun onNext(response: UserOptoutsResponse) {
        // The status check is a case-sensitive string match, not the statusType enum the other
        // subscribers use.
        if (response.status != "success") presenter.runWhenAttached { Toast.makeText((it as ProfileFragment).context, response.message, Toast.LENGTH_SHORT).show() }
        else presenter.showProfileOptOutOptions(response)
    }

    override fun onError(e: Throwable) { presenter.runWhenAttached(ChangeOptoutsErrorAction(this, e)) }

    override fun onCompleted() { presenter.runWhenAttached { (it as ProfileFragment).hideLoading() } }
}
