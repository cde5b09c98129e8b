/*
 * Hosts StoreParentFragment, reports a push-notification open from the launching intent, and acts
 * as login host through a LoginActivityDelegate, as the login screen does. Here the
 * AuthenticationFragment sits among StoreParentFragment's child fragments, so setLoading searches
 * two fragment-manager levels. Loading and credential-request flags are Icepick @State fields.
 * Disabling auto sign-in also resets the store: in the delegate's callback, the parent presenter
 * logs out and observes the cart again.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.helpers.WebserviceHelper
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.presenters.StoreParentPresenter
import com.ellenia.direto.utils.LoginActivityDelegate
import com.google.android.gms.auth.api.credentials.Credential
import icepick.State

class StoreActivity : DeliveryActivity(), LoginActivityInterface {
  @JvmField
  @State
  var mIsLoading = false

  @JvmField
  @State
  var alreadyShowedGoogleLoginDialog = false

  private lateinit var mLoginActivityDelegate: LoginActivityDelegate

  override fun getFragmentClassName(): String {
    return StoreParentFragment::class.java.name
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WebserviceHelper.trackPushOpened(this.intent)

    // lateinit; forwarding methods called before this line throw.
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

    // as? yields null instead of throwing, so a missing parent leaves fragment null and the child
    // lookup is skipped.
    val fragment = supportFragmentManager
        .fragments
        .firstOrNull { it is StoreParentFragment } as? StoreParentFragment

    val authenticationFragment = fragment?.childFragmentManager
        ?.fragments
        ?.firstOrNull { it is AuthenticationFragment } as? AuthenticationFragment

    // When either fragment is absent, neither call runs, but mIsLoading has still been updated
    // above.
    if (loading) authenticationFragment?.showLoading()
    else authenticationFragment?.hideLoading()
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

  /**
   * After a logout the store stays open: Smart Lock stops signing in by itself and the session's
   * cart is set up again.
   */
  override fun finishLogin() {
    disableAutoSignIn()
  }

  /**
   * The store stays in place, so no Smart Lock UI is shown and the activity is not finished.
   */
  override fun showSmartLock() {
    // do nothing
  }

  override fun disableAutoSignIn() {
    mLoginActivityDelegate.disableAutoSignIn {
      // Unlike setLoading, first and the hard cast throw if no StoreParentFragment is attached
      // when the callback runs.
      val fragment = supportFragmentManager
          .fragments
          .first { it is StoreParentFragment } as StoreParentFragment

      val presenter = fragment.presenter as StoreParentPresenter
      presenter.onLogout()
      // Runs after onLogout with the presenter's current store; !! throws if store is null.
      presenter.observeCart(presenter.store!!)
    }
  }
}
