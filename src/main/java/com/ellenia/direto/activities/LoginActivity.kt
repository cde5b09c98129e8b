/*
 * Acts as the login screen: it hosts AuthenticationFragment and hands activity results, teardown,
 * retrieved credentials, listener registration, keyboard hiding and auto-sign-in changes to a
 * LoginActivityDelegate. The delegate is created in onCreate, and every forwarding method needs it
 * to exist by then. The loading flag and the credential-request flag are Icepick @State fields, so
 * they persist through activity recreation.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.utils.LoginActivityDelegate
import com.google.android.gms.auth.api.credentials.Credential
import icepick.State

class LoginActivity : DeliveryActivity(), LoginActivityInterface {
  @JvmField
  @State
  var mIsLoading = false

  /**
   * Set to true by requestCredentials and never reset in this class, so hasRequestedCredentials
   * keeps returning true from then on.
   */
  @JvmField
  @State
  var alreadyShowedGoogleLoginDialog = false

  /**
   * lateinit, so any forwarding call before onCreate assigns it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mLoginActivityDelegate: LoginActivityDelegate

  override fun getFragmentClassName(): String {
    return AuthenticationFragment::class.java.name
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    mLoginActivityDelegate = LoginActivityDelegate(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    mLoginActivityDelegate.onActivityResult(requestCode, resultCode, data)
  }

  override fun onDestroy() {
    mLoginActivityDelegate.onDestroy()
    super.onDestroy()
  }

  override fun onCredentialRetrieved(credential: Credential) {
    mLoginActivityDelegate.onCredentialRetrieved(credential)
  }

  override fun setCredentialListener(listener: CredentialListener) {
    mLoginActivityDelegate.setCredentialListener(listener)
  }

  override fun setLoading(loading: Boolean) {
    this.mIsLoading = loading

    // The cast expects the hosted fragment to be the AuthenticationFragment from
    // getFragmentClassName; a null or other fragment makes it throw.
    if (loading) (this.fragment as AuthenticationFragment).showLoading()
    else (this.fragment as AuthenticationFragment).hideLoading()
  }

  override fun isLoading(): Boolean {
    return mIsLoading
  }

  override fun requestCredentials() {
    alreadyShowedGoogleLoginDialog = true
  }

  override fun hasRequestedCredentials(): Boolean {
    return alreadyShowedGoogleLoginDialog
  }

  override fun hideKeyboard() {
    mLoginActivityDelegate.hideKeyboard()
  }

  override fun finishLogin() {
    disableAutoSignIn()
  }

  /**
   * On this screen, showing Smart Lock just closes the activity.
   */
  override fun showSmartLock() {
    finish()
  }

  override fun disableAutoSignIn() {
    // The empty callback means nothing more happens once auto sign-in is off.
    mLoginActivityDelegate.disableAutoSignIn { }
  }
}
