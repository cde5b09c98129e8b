/*
 * Passes each non-null User change to the presenter as a UserObserverAction through
 * runWhenAttached and drops null emissions.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.User

internal class ProfileUserObserver(private val presenter: ProfilePresenter) : Observer<User> {
    override fun onChanged(user: User?) {
        if(user != null) presenter.runWhenAttached(UserObserverAction(user))
    }
}
