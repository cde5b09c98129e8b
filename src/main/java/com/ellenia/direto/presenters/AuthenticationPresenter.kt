/*
 * Drives the authentication screen. In onCreate it reads store data from StoreRepository and
 * colors the toolbar, status bar and tabs with the basic store's color. processFacebookLogin waits
 * for a store, then calls the facebookLogin web service with the brand, store code and access
 * token. The response either saves the user and token, opens the second sign-up step, or shows an
 * error and logs out of Facebook. All fragment work goes through runWhenAttached. The current Rx
 * subscription is kept so onDestroy can cancel it, and onCreate must run before
 * processFacebookLogin because it sets the lateinit LiveData fields.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TabLayout
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R
import com.facebook.login.LoginManager
import rx.Subscriber
import rx.Subscription
import timber.log.Timber

class AuthenticationPresenter: SimplePresenter<AuthenticationFragment>() {

    private val mStoreRepository: StoreRepository by lazy { StoreRepository() }
    private val appPreferences: AppPreferences by lazy { AppPreferences.instance }
    private val mUserRepository: UserRepository by lazy { UserRepository() }

    /**
     * Reading these before onCreate assigns them throws UninitializedPropertyAccessException.
     */
    private lateinit var mStoreLiveData: LiveData<Store>
    private lateinit var basicStoreLiveData: LiveData<BasicStore>

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStoreLiveData = mStoreRepository.getStores() as LiveData<Store>
        basicStoreLiveData = mStoreRepository.getBasicStores() as LiveData<BasicStore>

        basicStoreLiveData.observe(this, Observer { store ->
            if (store == null) return@Observer

            runWhenAttached { fragment ->
                val color = ColorUtil.parseColor(store.color)
                fragment.toolbarColor = color
                StatusBarColor.setColor(fragment.appCompatActivity, color, true)
                fragment.mToolBar?.setBackgroundColor(color)
                // This needs the fragment's view to exist, because view!! throws otherwise.
                fragment.view!!.findViewById<TabLayout>(com.ellenia.direto.R.id.tabs).setBackgroundColor(color)
            }
        })
    }

    override fun onDestroy() {
        // Cancelling stops a login still in progress from delivering callbacks after the presenter
        // is destroyed.
        subscription?.unsubscribe()
        subscription = null

        super.onDestroy()
    }

    fun processFacebookLogin(accessToken: String?) {
        runWhenAttached { it.showLoading() }

        // Each non-null store emission starts a new request and overwrites subscription, so
        // onDestroy cancels only the most recent one.
        CachedLiveData(mStoreLiveData).observe(this, Observer { store ->
            if (store == null) {
                Timber.e(Throwable(), "store is null")
                return@Observer
            }

            val webservices = DeliveryApplication.getInstance().webservices

            val defaultSettings = AppSettings.default

            val theSubscription = webservices.facebookLogin(defaultSettings.brand, store.storeCode, accessToken, Utils.buildLoginDescription())
                    .compose(DefaultSchedulers.create())
                    .subscribe(object: Subscriber<LoginResponse>(){
                        override fun onNext(response: LoginResponse) {
                            onGotFacebookLoginResponse(response)
                        }

                        override fun onCompleted() {
                            runWhenAttached { it.hideLoading() }
                        }

                        // Rx calls onError instead of onCompleted, so loading must be hidden here
                        // too; the Facebook session is also logged out.
                        override fun onError(error: Throwable?) {
                            runWhenAttached { it.showError(app.getString(R.string.generic_network_error)) }
                            runWhenAttached { it.hideLoading() }
                            LoginManager.getInstance().logOut()
                        }
                    })

            subscription = theSubscription
        })
    }

    private fun onGotFacebookLoginResponse(response: LoginResponse) {
        // A non-success response shows facebook_log_in_failed and logs out of Facebook without
        // checking data.
        if (response.statusType != BaseResponse.Status.Success) {
            runWhenAttached { fragment ->
                val genericNetworkError = app.getString(R.string.facebook_log_in_failed)
                fragment.showError(genericNetworkError)
            }

            LoginManager.getInstance().logOut()
            return
        }

        // The status "success" saves the session, and "fail" opens the second sign-up step with
        // the returned user under request code 10. Any other status does nothing here, and
        // onCompleted hides loading.
        if ("success" == response.data!!.status) {
            val user = response.data!!.user!!
            val token = response.data!!.token!!
            // This throws if the token has no value.
            saveLoggedUser(user, token.value!!)
        } else if ("fail" == response.data!!.status) {
            runWhenAttached { fragment ->
                val user = response.data!!.user!!
                fragment.startActivityForResult(IntentsFactory.signUpSecondStepIntent(fragment.appCompatActivity, user), 10)
            }
        }
    }

    private fun saveLoggedUser(user: User, token: String) {
        // notifyLoginSuccess runs only from the repository's callback, after login has stored the
        // user.
        mUserRepository.login(user, token) { runWhenAttached { fragment -> fragment.notifyLoginSuccess() } }
    }
}
