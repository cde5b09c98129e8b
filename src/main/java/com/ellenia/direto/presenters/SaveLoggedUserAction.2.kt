/*
 * Finishes a sign-up on the fragment: sends a local broadcast_login broadcast, logs the sign-up
 * method to analytics, sets the activity result to OK and passes the presenter's credential to the
 * host activity.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.interfaces.LoginActivityInterface

class SaveLoggedUserAction(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        // Read first, so a missing credential throws before anything is sent.
        val credential = presenter.credential!!
        val localIntent = Intent("broadcast_login")
        LocalBroadcastManager.getInstance(view.appCompatActivity).sendBroadcast(localIntent)
        view.analytics!!.logSignUp(view.mSignUpMethod)
        view.appCompatActivity.setResult(Activity.RESULT_OK)
        // The host activity must implement LoginActivityInterface, or this cast throws.
        val loginActivityInterface = view.activity as LoginActivityInterface
        loginActivityInterface.onCredentialRetrieved(credential)
    }
}
