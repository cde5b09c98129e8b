/*
 * Holds the login screen's state: the observed basic store, the credential being signed in, the
 * last reset answer and the current web request. login checks the form and calls the login
 * service. On success it stores the user and token, then broadcasts the login and hands the
 * credential to the activity. resetPassword runs a private action that needs the observed store,
 * keeps the answer in onNext and chooses what to show in onCompleted. Each new request replaces
 * the held subscription, and only the last one is cancelled on destroy.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.LoginFragment
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.ResetPasswordResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R
import com.google.android.gms.auth.api.credentials.Credential
import rx.Subscriber
import rx.Subscription

/**
 * Signs a user in with e-mail and password and asks for a password reset.
 */
class LoginPresenter : SimplePresenter<LoginFragment>() {

    private val mUserRepository by lazy { UserRepository() }
    private val mStoreRepository by lazy { StoreRepository() }
    private var basicStore: BasicStore? = null
    private var credential: Credential? = null
    private var subscription: Subscription? = null
    private var resetPasswordResponse: ResetPasswordResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every emission overwrites basicStore, null included, so a reset can only be sent once a
        // store has been observed.
        mStoreRepository.getBasicStores().observe(this, Observer { basicStore = it })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    fun currentBasicStore(): BasicStore? = basicStore

    fun credential(): Credential? = credential

    fun storeSubscription(subscription: Subscription) {
        this.subscription = subscription
    }

    fun storeResetResponse(response: ResetPasswordResponse) {
        resetPasswordResponse = response
    }

    fun resetPassword(email: String) {
        runWhenAttached { it.showLoading() }
        // Loading is shown before the action runs; a missing store or a failed request hides it
        // again.
        ResetPasswordAction(this, email).invoke()
    }

    /**
     * Checks the form, then signs in; the credential is kept so the activity can offer to save it.
     */
    fun login(email: String, password: String) {
        val emailValid = ValidationUtil.isValidEmail(email)
        val passwordValid = password.isNotEmpty()
        // Both field errors are always set, and null clears an earlier one, so a corrected field
        // loses its message on the next try.
        runWhenAttached { it.showEmailError(if (emailValid) null else app.getString(R.string.invalid_email)) }
        runWhenAttached { it.showPasswordError(if (passwordValid) null else app.getString(R.string.invalid_password)) }
        if (!emailValid || !passwordValid) return

        runWhenAttached { it.showLoading() }
        // The credential is built before the request and stays set even if sign-in fails.
        credential = Credential.Builder(email).setPassword(password).build()
        // An unset store in settings is sent as an empty string.
        subscription = DeliveryApplication.getInstance().webservices
                .login(AppSettings.default.brand, AppSettings.default.store.orEmpty(), email, password, Utils.buildLoginDescription())
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<LoginResponse>() {
                    override fun onNext(response: LoginResponse) {
                        // A failed status shows the server's message, or the generic text when
                        // that message is missing or empty.
                        if (response.statusType != BaseResponse.Status.Success) {
                            runWhenAttached { it.hideLoading() }
                            runWhenAttached { it.showError(response.message.orEmpty().ifEmpty { app.getString(R.string.generic_error) }) }
                            return
                        }
                        // On success, data, user, token and token value are taken as present; a
                        // missing one throws inside onNext.
                        val data = response.data!!
                        // Loading is not hidden here; the saved-user action runs only once the
                        // repository's callback fires.
                        mUserRepository.login(data.user!!, data.token!!.value!!) {
                            runWhenAttached(SaveLoggedUserAction(this@LoginPresenter))
                        }
                    }

                    // Completion does nothing, because onNext already handles both success and
                    // failure.
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        runWhenAttached { it.hideLoading() }
                        runWhenAttached { it.showError(app.getString(R.string.generic_network_error)) }
                    }
                })
    }

    /** The action that requests a password reset.
     */
    private class ResetPasswordAction
    /**
     * @param presenter the presenter
     * @param password the value passed to the reset request
     */
    (
            /** The presenter.  */
            presenter: LoginPresenter,
            /** The value passed to the reset request.  */
            private val password: String) : () -> Unit {
        private val presenter: LoginPresenter

        /** The service subscriber, a new one for each request.  */
        private val subscriber: Subscriber<ResetPasswordResponse>
            get() = object : Subscriber<ResetPasswordResponse>() {

                // Only stores the response; onCompleted shows the sent message or the answer's error.
                override fun onNext(resetPasswordResponse: ResetPasswordResponse) {
                    // The answer is kept on the presenter, not on the subscriber, because the
                    // subscriber getter builds a new object on every read.
                    presenter.storeResetResponse(resetPasswordResponse)
                }

                override fun onCompleted() {
                    val response = presenter.resetPasswordResponse
                    // A null answer, for example when the stream completes without onNext, takes
                    // the error branch with the generic text.
                    if (response?.statusType == BaseResponse.Status.Success) {
                        // On success only the sent message is shown; loading is left as it is.
                        presenter.runWhenAttached { fragment -> fragment.showResetPasswordMessage() }
                    } else {
                        presenter.runWhenAttached { fragment -> fragment.hideLoading() }
                        presenter.runWhenAttached { fragment -> fragment.showError(response?.message.orEmpty().ifEmpty { presenter.app.getString(R.string.generic_error) }) }
                    }
                }

                override fun onError(e: Throwable) {
                    presenter.runWhenAttached { fragment -> fragment.showError(presenter.app.getString(R.string.generic_network_error)) }
                    presenter.runWhenAttached { fragment -> fragment.hideLoading() }
                }
            }

        init {
            this.presenter = presenter

        }

        // Shows an error instead of requesting when the presenter has no current basic store. The
        // last argument is always an empty string.
        override fun invoke() {
            val store = presenter.currentBasicStore()
            // Without a store there is no id for the reset call, so nothing is requested.
            if (store == null) {
                presenter.runWhenAttached { fragment -> fragment.hideLoading() }
                presenter.runWhenAttached { fragment -> fragment.showError(presenter.app.getString(R.string.generic_error)) }
                return
            }
            val observable = DeliveryApplication.getInstance().webservices
                    .resetPassword(AppSettings.default.brand, store.id, password, "")
                    .compose(DefaultSchedulers.create())
            // Each read of subscriber makes a new one, so this subscription is the only one tied
            // to the request.
            presenter.storeSubscription(observable.subscribe(subscriber))
        }
    }

    private class SaveLoggedUserAction
    /**
     * @param presenter the login presenter
     */
    (
            /** The login presenter.  */
            private val presenter: LoginPresenter) : (LoginFragment) -> Unit {

        override fun invoke(fragment: LoginFragment) {
            val credential = presenter.credential()

            // The same intent is sent as a local broadcast and set as the activity result, so both
            // listeners and the caller learn of the login.
            val intent = Intent("broadcast_login")
            LocalBroadcastManager.getInstance(fragment.appCompatActivity).sendBroadcast(intent)
            fragment.appCompatActivity.setResult(Activity.RESULT_OK, intent)

            // A new credential to save is handed to the activity; otherwise Smart Lock is shown.
            // Both casts require the host activity to implement LoginActivityInterface.
            if (fragment.mShouldSaveNewCredential && credential != null) {
                (fragment.activity as LoginActivityInterface).onCredentialRetrieved(credential)
            } else {
                (fragment.activity as LoginActivityInterface).showSmartLock()
            }
        }
    }
}
