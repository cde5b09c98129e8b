package com.ellenia.direto.utils

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.interfaces.CredentialListener
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials

/**
 * The sign-in work the login and store activities share: saved credentials handed on to the
 * screen that asked for them, the keyboard, and Smart Lock's automatic sign-in.
 */
class LoginActivityDelegate(private val activity: AppCompatActivity) {

    private var credentialListener: CredentialListener? = null

    /**
     * A credential the user picked in the Smart Lock screen comes back in the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        data?.getParcelableExtra<Credential>(EXTRA_CREDENTIAL)?.let { onCredentialRetrieved(it) }
    }

    fun onDestroy() {
        credentialListener = null
    }

    fun onCredentialRetrieved(credential: Credential) {
        credentialListener?.onCredentialRetrieved(credential)
    }

    fun setCredentialListener(listener: CredentialListener) {
        credentialListener = listener
    }

    fun hideKeyboard() {
        activity.hideKeyboard()
    }

    /**
     * Stops Smart Lock signing the user in by itself, as after a logout; onDone runs once that is
     * settled, whatever the outcome.
     */
    fun disableAutoSignIn(onDone: () -> Unit) {
        Credentials.getClient(activity).disableAutoSignIn().addOnCompleteListener { onDone() }
    }

    companion object {
        private const val EXTRA_CREDENTIAL = "com.google.android.gms.credentials.Credential"
    }
}
