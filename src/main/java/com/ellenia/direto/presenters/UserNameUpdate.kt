/*
 * Shows the user's name and formatted phone on the review screen, using an empty string when
 * either is null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.User


class UserNameUpdate(private val user: User, private val observer: UserChangeObserver) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) {
        // The name comes from the presenter's current user, not from the user this update was
        // built with.
        view.showUserName(observer.presenter.user?.name ?: "")
        view.setUserPhone(user.formattedPhone() ?: "")
    }

}
