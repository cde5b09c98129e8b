package com.ellenia.direto.presenters

import android.app.Activity
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.ellenia.direto.fragments.LoginFragment
import com.ellenia.direto.interfaces.LoginActivityInterface

private class SaveLoggedUserAction
/**
 * @param presenter the login presenter
 */
(
        /** The login presenter.  */
        private val presenter: LoginPresenter) : (LoginFragment) -> Unit {

    override fun invoke(fragment: LoginFragment) {
        val credential = presenter.credential()

        // The same intent is broadcast locally and set as the activity result, so listeners and
        // the caller both see the login.
        val intent = Intent("broadcast_login")
        LocalBroadcastManager.getInstance(fragment.appCompatActivity).sendBroadcast(intent)
        fragment.appCompatActivity.setResult(Activity.RESULT_OK, intent)

        // A credential is passed on only when the fragment asked to save a new one and the
        // presenter has one; otherwise Smart Lock is shown instead.
        if (fragment.mShouldSaveNewCredential && credential != null) {
            (fragment.activity as LoginActivityInterface).onCredentialRetrieved(credential)
        } else {
            (fragment.activity as LoginActivityInterface).showSmartLock()
        }
    }
}
