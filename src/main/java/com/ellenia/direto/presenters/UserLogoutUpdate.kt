/*
 * Puts the review order screen and its presenter into the logged-out state. Address, payment,
 * voucher and takeout values are cleared on the view, and the presenter's initialized, refreshing
 * and free-delivery flags are cleared. If a store is loaded, loyalty and member-get-member are
 * reapplied and loyalty is searched for that store.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment


class UserLogoutUpdate(private val presenter: ReviewOrderPresenter) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) {
        // The view is marked logged out and the presenter's isLoggedIn flag is set to false.
        view.mIsLogged = false
        (view.presenter as ReviewOrderPresenter).isLoggedIn = false
        view.resetAddress()
        view.resetPayment()
        view.resetVoucher()
        view.mTakeoutTime = null
        view.mMaxWait = null
        view.mIsTakeout = false
        // Runs after the takeout time, max wait and takeout flag are cleared, so the options are
        // rebuilt from the reset values.
        view.refreshTakeoutOptions()
        presenter.isInitialized = false
        presenter.isRefreshing = false
        presenter.isDeliveryFree = false
        presenter.getStore()?.let {
            presenter.onApplyLoyaltyProgram(it.id)
            presenter.onApplyMemberGetMember(it.id)
            presenter.searchLoyalty(it.id)
        }
    }
}
