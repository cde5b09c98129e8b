/*
 * Drives a sign-up screen: it checks every form field, shows or clears each field's error, and
 * only when all checks pass builds a Credential and sends the sign-up request. Requests wait until
 * the store LiveData gives a non-null store, because the store id is part of each call. A Fail
 * response with a duplicate code marks that field and reveals a reset-password control; any other
 * status logs the user in through UserRepository. onCreate must run before signUp or
 * resetPassword, since it sets mStoreLiveData, and both subscriptions are cancelled in onDestroy.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.interfaces.presenters.SignUpPresenterInterface
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.ResetPasswordResponse
import com.ellenia.direto.model.wrapper.SignUpResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R
import com.google.android.gms.auth.api.credentials.Credential

import kotlinx.android.synthetic.main.fragment_sign_up.*

import rx.Subscriber
import rx.Subscription

import timber.log.Timber

class SignUpPresenter : SimplePresenter<SignUpFragment>(), SignUpPresenterInterface {

    /**
     * Both repositories are built lazily on first use: the store one in onCreate, the user one
     * only when a sign-up response is handled as a success.
     */
    private val mUserRepository by lazy {
        UserRepository()
    }

    private val mStoreRepository by lazy {
        StoreRepository()
    }

    /**
     * Set in onCreate; signUp or resetPassword called before that will throw
     * UninitializedPropertyAccessException when whenStoreReady reads it.
     */
    lateinit var mStoreLiveData: LiveData<BasicStore>

    private var signUpSubscription: Subscription? = null
    /**
     * Built with the e-mail as its id, and only after every field check passes.
     */
    var credential: Credential? = null
    /**
     * Filled by whenStoreReady just before its action runs, which is why the request blocks can
     * use store!! without a null check.
     */
    var store: BasicStore? = null
    var resetPasswordSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStoreLiveData = mStoreRepository.getBasicStores() as LiveData<BasicStore>
        mStoreLiveData.observe(this, Observer { basicStore ->
            runWhenAttached {
                // With a null store or a null color, an empty string goes to ColorUtil.parseColor.
                val color = basicStore?.color ?: ""

                it.mSignUpButton?.setBackgroundTint(ColorUtil.parseColor(color))
            }
        })
    }

    override fun onDestroy() {
        // Cancelling here keeps late network callbacks from reaching a destroyed presenter; the
        // fields are then cleared.
        signUpSubscription?.unsubscribe()
        signUpSubscription = null

        resetPasswordSubscription?.unsubscribe()
        resetPasswordSubscription = null

        super.onDestroy()
    }

    override fun signUp(
            name: String,
            email: String,
            document: String,
            telephone: String,
            birthday: String,
            password: String,
            passwordRepeat: String,
            termsAccepted: Boolean
    ) {
        // The checks do not stop at the first failure, so the user sees every bad field at once,
        // and each valid field has its earlier error cleared by setting it to null.
        var isValid = true

        if (!ValidationUtil.isValidName(name)) {
            runWhenAttached { it.showNameError(app.getString(R.string.invalid_name)) }
            isValid = false
        } else {
            runWhenAttached { it.showNameError(null) }
        }

        if (!ValidationUtil.isValidDocument(document)) {
            runWhenAttached { it.mDocumentWrapper?.error = app.getString(R.string.invalid_document) }
            isValid = false
        } else {
            runWhenAttached { it.mDocumentWrapper?.error = null }
        }

        if (!ValidationUtil.isValidEmail(email)) {
            runWhenAttached { it.mEmailWrapper?.error = app.getString(R.string.invalid_email) }
            isValid = false
        } else {
            runWhenAttached { it.mEmailWrapper?.error = null }
        }

        if (!ValidationUtil.isValidPhone(telephone)) {
            runWhenAttached { it.mTelephoneWrapper?.error = app.getString(R.string.invalid_telephone) }
            isValid = false
        } else {
            runWhenAttached { it.mTelephoneWrapper?.error = null }
        }

        if (!ValidationUtil.isValidBirthday(birthday)) {
            runWhenAttached { it.mBirthdayWrapper?.error = app.getString(R.string.invalid_birthday) }
            isValid = false
        } else {
            runWhenAttached { it.mBirthdayWrapper?.error = null }
        }

        if (!ValidationUtil.isValidPassword(password)) {
            runWhenAttached { it.showPasswordError(app.getString(R.string.invalid_password)) }
            isValid = false
        } else {
            runWhenAttached { it.showPasswordError(null) }
        }

        if (!ValidationUtil.passwordsMatch(password, passwordRepeat)) {
            runWhenAttached { it.mRepeatPasswordWrapper?.error = app.getString(R.string.passwords_dont_match) }
            isValid = false
        } else {
            runWhenAttached { it.mRepeatPasswordWrapper?.error = null }
        }

        if (!termsAccepted) {
            runWhenAttached { it.mTermsCheckbox?.error = app.getString(R.string.accept_terms) }
            isValid = false
        } else {
            runWhenAttached { it.mTermsCheckbox?.error = null }
        }

        // On any failed check nothing is sent and the loading indicator is never shown.
        if (!isValid) {
            return
        }

        credential = Credential.Builder(email)
                .setName(name)
                .setPassword(password)
                .build()

        // Loading is shown before the store wait, so it stays visible until the store arrives and
        // the request ends.
        runWhenAttached { it.showLoading() }

        whenStoreReady {
            val webservices = DeliveryApplication
                    .getInstance()
                    .webservices
            val signUpObservable = webservices
                    .signUp(AppSettings.default.brand, store!!.id, name, document, email, telephone, birthday, password, "testes")

            // The subscription is kept so onDestroy can cancel an in-flight request.
            signUpSubscription = signUpObservable
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<SignUpResponse>() {
                        // Both success and failure statuses arrive here; they are sorted out in
                        // onGotResponse.
                        override fun onNext(t: SignUpResponse) {
                            onGotResponse(t)
                        }

                        override fun onCompleted() {
                            runWhenAttached { it.hideLoading() }
                        }

                        // In RxJava onCompleted is not called after onError, so loading must be
                        // hidden here as well.
                        override fun onError(e: Throwable) {
                            runWhenAttached { it.showError(app.getString(R.string.generic_error)) }
                            runWhenAttached { it.hideLoading() }
                        }
                    })
        }
    }

    /**
     * Works like signUp but without field checks; identifier and email go to the service as given.
     */
    fun resetPassword(identifier: String, email: String) {
        runWhenAttached { it.showLoading() }

        whenStoreReady {
            val webservices = DeliveryApplication
                    .getInstance()
                    .webservices

            resetPasswordSubscription = webservices
                    .resetPassword(AppSettings.default.brand, store!!.id, identifier, email)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<ResetPasswordResponse>() {
                        override fun onNext(t: ResetPasswordResponse) {
                            onGotResetPasswordResponse(t)
                        }

                        override fun onCompleted() {
                            runWhenAttached { it.hideLoading() }
                        }

                        override fun onError(e: Throwable) {
                            runWhenAttached { it.showError(app.getString(R.string.generic_error)) }
                            runWhenAttached { it.hideLoading() }
                        }
                    })
        }
    }

    // Runs the given action once the store is available, caching it first
    private fun whenStoreReady(onReady: () -> Unit) {
        // Each call wraps the store LiveData in a new CachedLiveData bound to this presenter, and
        // onReady runs only for the first value that observer receives, when it is not null.
        CachedLiveData(mStoreLiveData).observe(this, Observer {
            if (it != null) {
                // Stored before the action runs so the request code can read the store id.
                store = it
                onReady()
            }
        })
    }

    /**
     * Three outcomes: Success ends the reset flow, a failure with a server message shows that
     * message, and anything else is logged with a new Throwable and shown as a generic error.
     */
    fun onGotResetPasswordResponse(response: ResetPasswordResponse) {
        if (response.statusType == BaseResponse.Status.Success) {
            runWhenAttached { it.finishResetPassword() }
        } else if (!response.message.isNullOrEmpty()) {
            runWhenAttached { it.showError(response.message) }
        } else {
            Timber.e(Throwable(), "Error trying to reset password")
            runWhenAttached { it.showError(app.getString(R.string.generic_error)) }
        }
    }

    private fun onGotResponse(response: SignUpResponse) {
        // Only the Fail status is handled as an error; any other status falls through to login.
        if (response.statusType == BaseResponse.Status.Fail) {
            if (response.code != null) {
                // Only duplicate document and duplicate e-mail failures are reported
                if (response.code == SignUpResponse.CODE_DUPLICATE_DOCUMENT) {
                    runWhenAttached {
                        // Besides the error text, the reset-by-document control is revealed so the
                        // user can recover the existing account.
                        it.mDocumentWrapper!!.error = it.getString(R.string.duplicate_document)
                        it.reset_password_with_document.visibility = View.VISIBLE
                    }
                } else if (response.code == SignUpResponse.CODE_DUPLICATE_EMAIL) {
                    runWhenAttached {
                        // Same as the document case, but the reset-by-e-mail button is revealed.
                        it.mEmailWrapper!!.error = it.getString(R.string.duplicate_email)
                        it.mResetPasswordWithEmailBtn!!.visibility = View.VISIBLE
                    }
                }
            } else {
                // A failure without a code has nothing specific to show, so the generic message is
                // used.
                runWhenAttached { it.showError(app.getString(R.string.generic_error)) }
            }
            return
        }

        // Non-Fail responses are expected to carry a user and an access token; if any of them is
        // null, the !! throws a NullPointerException.
        val user = response.data!!.user!!
        val token = response.data!!.token!!.accessToken!!

        // The repository is given the callback from saveLoggedUser.
        mUserRepository.login(user, token, saveLoggedUser())
    }

    /**
     * The returned callback ignores the User it receives and, once a view is attached, runs
     * SaveLoggedUserAction with this presenter.
     */
    private fun saveLoggedUser(): (User) -> Unit = {
        runWhenAttached(SaveLoggedUserAction(this))
    }
}
