package com.ellenia.direto.utils

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials

/**
 * The sign-in work the login and store activities share: saved credentials handed on to the
 * screen that asked for them, the keyboard, and Smart Lock's automatic sign-in.
 */
class LoginActivityDelegate(private val activity: AppCompatActivity) {

    private var credentialListener: CredentialListener? = null
    private var retrieved: Credential? = null

    /**
     * A credential the user picked in the Smart Lock screen comes back in the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        data?.getParcelableExtra<Credential>(EXTRA_CREDENTIAL)?.let { credentialListener?.onCredentialRetrieved(it) }
    }

    fun onDestroy() {
        credentialListener = null
    }

    /**
     * The credential of a login that just succeeded: Smart Lock keeps it, then the login ends.
     */
    fun onCredentialRetrieved(credential: Credential) {
        Credentials.getClient(activity).save(credential)
                .addOnCompleteListener { (activity as LoginActivityInterface).showSmartLock() }
    }

    /**
     * The first screen that listens makes Smart Lock look for a saved account once; the one found
     * goes to whichever screen listens when the answer arrives, and to each screen that listens
     * after it until automatic sign-in is turned off.
     */
    fun setCredentialListener(listener: CredentialListener) {
        credentialListener = listener
        retrieved?.let { activity.window.decorView.post { listener.onCredentialRetrieved(it) } }
        val loginActivity = activity as LoginActivityInterface
        if (loginActivity.hasRequestedCredentials()) return
        loginActivity.requestCredentials()
        Credentials.getClient(activity).request(CredentialRequest.Builder().setPasswordLoginSupported(true).build())
                .addOnSuccessListener { response ->
                    retrieved = response.credential
                    val current = credentialListener
                    activity.window.decorView.post { current?.onCredentialRetrieved(response.credential) }
                }
    }

    fun hideKeyboard() {
        activity.hideKeyboard()
    }

    /**
     * Stops Smart Lock signing the user in by itself, as after a logout; onDone runs once that is
     * settled, whatever the outcome.
     */
    fun disableAutoSignIn(onDone: () -> Unit) {
        retrieved = null
        Credentials.getClient(activity).disableAutoSignIn().addOnCompleteListener { onDone() }
    }

    companion object {
        private const val EXTRA_CREDENTIAL = "com.google.android.gms.credentials.Credential"
    }
}
