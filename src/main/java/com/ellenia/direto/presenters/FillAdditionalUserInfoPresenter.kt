/*
 * Drives the form where a signed-in user supplies email, cellphone, document and birthday. On
 * creation it loads the store named by the saved store id to tint the toolbar, and each user the
 * repository emits starts a web-service fetch whose result pre-fills the fields. Submitting checks
 * every field, then shows or clears each error. Only when all fields pass does it wait for a
 * loaded store and send the update. The reply comes back through UpdateInfoSubscriber into
 * onGotResponse, which maps failure codes to field errors or logs the user in and finishes the
 * fragment with a result.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.SignUpResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R

import rx.Subscription
import rx.subjects.BehaviorSubject

class FillAdditionalUserInfoPresenter : SimplePresenter<FillAdditionalUserInfoFragment>(), SignInSecondStepPresenterInterface {

    /**
     * Holds the pending update request so onDestroy can unsubscribe it; each update that runs
     * replaces it.
     */
    private var subscription: Subscription? = null
    private var user: User? = null
    private var store: BasicStore? = null
    private var storeLiveData: CachedLiveData<BasicStore?>? = null
    /**
     * Relays each user from the repository's live data into an Rx stream, which triggers a fresh
     * info fetch.
     */
    private val userSubject = BehaviorSubject.create<User>()

    private var name: String = ""
    private val storeRepositoryLazy = lazy {
        StoreRepository()
    }
    private val userRepositoryLazy = lazy {
        UserRepository()
    }

    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The store id comes from preferences, with 0 as the default when none is saved.
        storeLiveData = CachedLiveData(storeRepositoryLazy
                .value.getBasicStoreById(AppPreferences.instance
                .getLong("store_id", 0L)!!))

        storeLiveData!!.observe(this, Observer { basicStore ->
            this@FillAdditionalUserInfoPresenter.store = basicStore
            // A null store is still recorded, but the toolbar color is left unchanged.
            val currentStore = basicStore ?: return@Observer
            runWhenAttached {
                val color = ColorUtil.parseColor(currentStore.color)
                it.setToolbarColor(color)
            }
        })

        userRepository.userLiveData.observe(this, Observer { currentUser ->
            this@FillAdditionalUserInfoPresenter.user = currentUser
            userSubject.onNext(currentUser)
        })

        // Every user emission, including a repeat of the same user, starts a new
        // retrieveCurrentUserInfo request.
        userSubject.asObservable().subscribe(object: OnNextSubscriber<User>() {
            override fun onNext(user: User?) {
                retrieveCurrentUserInfo()
            }
        })
    }

    override fun onDestroy() {
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

    override fun onFinishLogin(email: String, cellphone: String, document: String, birthday: String) {
        // All four checks run even after one fails, so every field's error is either set or
        // cleared with an empty string in a single pass.
        var hasErrors = false
        if (!ValidationUtil.isValidEmail(email)) {
            hasErrors = true
            runWhenAttached {
                val fragment = view!!
                val message = app.getString(R.string.invalid_email)
                fragment.setEmailError(message)
            }
        } else {
            runWhenAttached {
                val fragment = view!!
                fragment.setEmailError("")
            }
        }
        if (!ValidationUtil.isValidPhone(cellphone)) {
            hasErrors = true
            runWhenAttached {
                val fragment = view!!
                val message = app.getString(R.string.invalid_telephone)
                fragment.setTelephoneError(message)
            }
        } else {
            runWhenAttached {
                val fragment = view!!
                fragment.setTelephoneError("")
            }
        }
        if (!ValidationUtil.isValidDocument(document)) {
            hasErrors = true
            runWhenAttached {
                val fragment = view!!
                val message = app.getString(R.string.invalid_document)
                fragment.setDocumentError(message)
            }
        } else {
            runWhenAttached {
                val fragment = view!!
                fragment.setDocumentError("")
            }
        }
        if (!ValidationUtil.isValidBirthday(birthday)) {
            hasErrors = true
            runWhenAttached {
                val fragment = view!!
                val message = app.getString(R.string.invalid_birthday)
                fragment.setBirthdayError(message)
            }
        } else {
            runWhenAttached {
                val fragment = view!!
                fragment.setBirthdayError("")
            }
        }

        if (!hasErrors) {
            val function = onProcessUpdateInfo(email, cellphone, document, birthday)
            // The update request is not sent here; it runs through whenStoreIsLoaded only once
            // storeLiveData delivers a non-null store.
            storeLiveData!!.observe(this, whenStoreIsLoaded(function))
        }
    }

    /**
     * Called from UpdateInfoSubscriber.onNext. A Fail or Error status is mapped by code: a
     * duplicate document goes to the document field, a duplicate email goes to the email field,
     * and any other code shows the generic error. Any other status logs the user in with the
     * returned user and access token.
     */
    fun onGotResponse(data: LoginResponse) {
        runWhenAttached {
            view!!.hideLoading()
        }
        if (data.statusType == BaseResponse.Status.Fail || data.statusType == BaseResponse.Status.Error) {

            if (data.code == SignUpResponse.CODE_DUPLICATE_DOCUMENT) {
                runWhenAttached {
                    val fragment = view!!
                    val message = app.getString(R.string.duplicate_document)
                    fragment.setDocumentError(message)
                }
            } else if (data.code == SignUpResponse.CODE_DUPLICATE_EMAIL) {
                runWhenAttached {
                    val fragment = view!!
                    val message = app.getString(R.string.duplicate_email)
                    fragment.setEmailError(message)
                }
            } else {
                runWhenAttached {
                    val fragment = view!!
                    val message = app.getString(R.string.generic_error)
                    fragment.showError(message)
                }
            }

        } else {
            // The `!!` chain requires a successful response to carry data, a user, a token and an
            // access token, or this line throws.
            userRepository.login(data.data!!.user!!, data.data!!.token!!.accessToken!!, saveLoggedUser())
        }
    }

    /**
     * Returns a deferred action instead of sending at once, so the request can wait for the store;
     * running the action overwrites subscription.
     */
    private fun onProcessUpdateInfo(email: String, cellphone: String, document: String, birthday: String): () -> Unit = {
        subscription = userRepository.updateUserInfo(email, cellphone, document, birthday)
                .compose(DefaultSchedulers.create())
                .subscribe(UpdateInfoSubscriber(this))
    }

    // Runs the given action once the store has been loaded
    private fun whenStoreIsLoaded(function: () -> Unit): Observer<BasicStore?> = Observer { basicStore ->
        if (basicStore != null) {
            function()
        }
    }

    /**
     * Login callback: keeps the saved user and asks the fragment to finish with a result.
     */
    private fun saveLoggedUser(): (User?) -> Unit = { savedUser ->
        user = savedUser
        runWhenAttached { it.finishWithResult() }
    }

    /**
     * The retrieved user fills the form, as the second sign-up step does with its user.
     */
    private fun retrieveCurrentUserInfoSubscriber() = object : OnNextSubscriber<LoginResponse>() {
        override fun onNext(response: LoginResponse) {
            // Birthday is passed as null, so only email, telephone and document are filled; a
            // missing email or telephone becomes an empty string, and a response without data or
            // user fills nothing.
            response.data?.user?.let { user -> runWhenAttached { it.fillFields(user.email.orEmpty(), user.telephone.orEmpty(), user.document, null) } }
        }
    }

    private fun retrieveCurrentUserInfo() {
        // Requires AppSettings.default.store to be non-null and sends the token currently held by
        // UserRepository.
        DeliveryApplication.getInstance().webservices.retrieveUser(AppSettings.default.brand, AppSettings.default.store!!, UserRepository.token).compose(DefaultSchedulers.create()).subscribe(retrieveCurrentUserInfoSubscriber())
    }

}
