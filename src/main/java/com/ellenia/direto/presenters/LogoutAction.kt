/*
 * Ends the session by calling finishLogin on the host activity, which must implement
 * LoginActivityInterface.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.interfaces.LoginActivityInterface

object LogoutAction : Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) { (fragment.activity as LoginActivityInterface).finishLogin() }
}
