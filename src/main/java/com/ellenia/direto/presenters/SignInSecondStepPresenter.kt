/*
 * Drives the second sign-up step. On create it tints the toolbar from the observed store colour
 * and fills the form from the user argument. onFinishLogin checks all four fields and marks each
 * one's error. Only when all four pass does it send the Facebook sign-up with the argument user's
 * id. onGotResponse maps the duplicate document and e-mail codes onto their fields. On success it
 * stores the user and token, then finishes the screen.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.SignUpSecondStepFragment
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.SignUpResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R
import rx.Subscriber
import rx.Subscription

/**
 * Completes a Facebook sign-up: the user the first step returned gets the fields it lacked.
 */
class SignInSecondStepPresenter : SimplePresenter<SignUpSecondStepFragment>(), SignInSecondStepPresenterInterface {
    private val userRepository by lazy { UserRepository() }
    private val storeRepository by lazy { StoreRepository() }
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeRepository.getBasicStores().observe(this, Observer { basicStore ->
            basicStore?.color?.let { color -> runWhenAttached { it.setToolbarColor(ColorUtil.parseColor(color)) } }
        })
        // A missing e-mail or phone becomes an empty string, the document is passed as it is, and
        // the last value is null.
        runWhenAttached { fragment ->
            fragment.arguments?.getParcelable<User>("user")?.let {
                fragment.fillFields(it.email.orEmpty(), it.telephone.orEmpty(), it.document, null)
            }
        }
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onFinishLogin(email: String, cellphone: String, document: String, birthday: String) {
        val emailValid = ValidationUtil.isValidEmail(email)
        val phoneValid = ValidationUtil.isValidPhone(cellphone)
        val documentValid = ValidationUtil.isValidDocument(document)
        val birthdayValid = ValidationUtil.isValidBirthday(birthday)
        runWhenAttached {
            // Each setter gets an empty string when its field is valid, which clears an earlier
            // error.
            it.setEmailError(if (emailValid) "" else app.getString(R.string.invalid_email))
            it.setTelephoneError(if (phoneValid) "" else app.getString(R.string.invalid_telephone))
            it.setDocumentError(if (documentValid) "" else app.getString(R.string.invalid_document))
            it.setBirthdayError(if (birthdayValid) "" else app.getString(R.string.invalid_birthday))
        }
        // All four errors are set before this check, so every invalid field is marked at once.
        if (!emailValid || !phoneValid || !documentValid || !birthdayValid) return

        runWhenAttached { fragment ->
            val user = fragment.arguments?.getParcelable<User>("user") ?: return@runWhenAttached
            fragment.showLoading()
            // A user without an id is sent as 0, and an unset store as an empty string.
            subscription = DeliveryApplication.getInstance().webservices
                    .facebookSignUp(AppSettings.default.brand, AppSettings.default.store.orEmpty(), user.id ?: 0L, email, cellphone, document, birthday)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<LoginResponse>() {
                        override fun onNext(response: LoginResponse) = onGotResponse(response)

                        override fun onCompleted() {}

                        override fun onError(e: Throwable) {
                            runWhenAttached { it.hideLoading() }
                            runWhenAttached { it.showError(app.getString(R.string.generic_network_error)) }
                        }
                    })
        }
    }

    private fun onGotResponse(response: LoginResponse) {
        // Loading is hidden for any answer, before its status is checked.
        runWhenAttached { it.hideLoading() }
        if (response.statusType != BaseResponse.Status.Success) {
            runWhenAttached {
                // Each duplicate code marks its own field; any other failure code shows the
                // generic text as a message.
                when (response.code) {
                    SignUpResponse.CODE_DUPLICATE_DOCUMENT -> it.setDocumentError(app.getString(R.string.duplicate_document))
                    SignUpResponse.CODE_DUPLICATE_EMAIL -> it.setEmailError(app.getString(R.string.duplicate_email))
                    else -> it.showError(app.getString(R.string.generic_error))
                }
            }
            return
        }
        val data = response.data!!
        // Success requires data, user, token and token value to be present; the screen finishes
        // only in the repository's callback.
        userRepository.login(data.user!!, data.token!!.value!!) {
            runWhenAttached { it.finishWithResult() }
        }
    }
}
