/*
 * Updates ReviewOrderPresenter on each user change. With a user and a loaded store, it shows the
 * user, updates the voucher and loads loyalty and member-get-member data for that store, then
 * returns early.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer

import com.ellenia.direto.model.entity.User

class UserChangeObserver(val presenter: ReviewOrderPresenter) : Observer<User> {

    override fun onChanged(user: User?) {
        user?.let {
            presenter.setUser(user)
            // This is queued before the store check, so a user with no loaded store gets this name
            // update followed by the logged-out update.
            presenter.runWhenAttached(UserNameUpdate(it, this))
            presenter.getStore()?.let {
                presenter.updateVoucher()
                presenter.loadLoyalty(it.id)
                presenter.loadMemberGetMember(it.id)
                return
            }
        }
        // No user, or no store loaded yet: fall back to the logged-out state
        with(presenter) {
            setUser(null)
            runWhenAttached(UserLogoutUpdate(this))
        }
    }
}
