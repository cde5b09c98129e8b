/*
 * Hosts the sign-up and login screens as two tabs of a view pager and runs Facebook login for
 * them. A local "ready_to_facebook_login" broadcast shows the loading view and starts Facebook
 * login. The receiver for it exists only between onStart and onStop. The login result comes back
 * through onActivityResult into the CallbackManager, whose success callback passes the access
 * token to the AuthenticationPresenter. mIsLoading follows the loading view's visibility and is
 * kept across recreation, and a StoreParentFragment parent decides whether the toolbar has an up
 * button and whether login success finishes the activity.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.BindView

import com.ellenia.direto.adapters.ViewPagerAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.AuthenticationPresenter
import com.ellenia.filetDoChef.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.credentials.Credential
import com.jakewharton.rxbinding.support.v4.view.RxViewPager

import icepick.State

import kotlinx.android.synthetic.main.fragment_authentication.*

class AuthenticationFragment : BasePresenterFragment(), CredentialListener, NavigationTabInterface {

    @JvmField @BindView(R.id.toolbar) var mToolBar: Toolbar? = null

    @JvmField @BindView(R.id.loading) var mLoading: View? = null

    // Saved by Icepick's @State. Only showLoading and hideLoading change it, and setupViews reads
    // it to restore the loading view after recreation.
    @JvmField @State var mIsLoading = false

    private var loginReceiver: BroadcastReceiver? = null
    // Background colour applied in setupToolbar. The default 0 is a fully transparent ARGB colour.
    var toolbarColor = 0

    private val hasStoreParent: Boolean
        get() = parentFragment is StoreParentFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun createPresenter(): BasePresenter? = AuthenticationPresenter()

    // Tracking and login start run only when the tab becomes visible after its view is ready. The
    // toolbar is applied again every time the tab becomes visible.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewReady) {
            trackViewAndStartLogin()
        }
        if (isVisibleToUser)
            setupToolbar()
    }

    override fun trackViewAndStartLogin() {
        super.trackViewAndStartLogin()
        ga3.logEvent("auth", "view")
        // Past isReady, the host activity must implement LoginActivityInterface or this cast
        // throws.
        if (!isReady()) return
        (activity as LoginActivityInterface).hideKeyboard()
    }

    override fun onCredentialRetrieved(credential: Credential?) {}

    override fun setupViews() {
        // Inside a StoreParentFragment the toolbar is set up only from setUserVisibleHint.
        if (parentFragment !is StoreParentFragment)
            setupToolbar()

        // Both pages get this fragment's arguments. Page 0 is sign-up and page 1 is login,
        // matching the indexes tracked below.
        val signUpFragment = Fragment.instantiate(activity!!, SignUpFragment::class.java.name, arguments)
        val loginFragment = Fragment.instantiate(activity!!, LoginFragment::class.java.name, arguments)
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(signUpFragment, resources.getString(R.string.sign_up).uppercase())
        adapter.addFragment(loginFragment, resources.getString(R.string.already_have_account).uppercase())

        viewpager!!.adapter = adapter

        tabs.setupWithViewPager(viewpager)
        tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.white))
        // Index 0 logs view_signup_tab and index 1 logs view_signin_tab. Any other index logs
        // nothing.
        RxViewPager.pageSelections(viewpager).subscribe {
            when (it) {
                0 -> ga3.logEvent("auth", "view_signup_tab")
                1 -> ga3.logEvent("auth", "view_signin_tab")
            }
        }

        // Must be created before any Facebook login starts, because onActivityResult forwards
        // results to it behind a non-null assertion.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            // The presenter is cast to AuthenticationPresenter, the type createPresenter returns.
            override fun onSuccess(result: LoginResult) {
                (presenter as AuthenticationPresenter).processFacebookLogin(result.accessToken.token)
            }

            override fun onCancel() {
                showError(resources.getString(R.string.facebook_log_in_failed))
            }

            override fun onError(error: FacebookException) {
            }
        })
        // Brings the loading view back in line with the saved flag.
        if (mIsLoading) showLoading()
        else hideLoading()
    }

    private fun setupToolbar() {
        // The up button is first turned off and turned back on only outside a StoreParentFragment.
        // Outside one, tapping it finishes the activity unless it is already finishing.
        whenInitialized {
            mToolBar!!.title = resources.getString(R.string.log_in)
            mToolBar!!.setBackgroundColor(toolbarColor)
            baseActivity.setSupportActionBar(mToolBar)
            baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            if (!hasStoreParent) {
                baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                mToolBar!!.setNavigationOnClickListener {
                    if (!baseActivity.isFinishing) {
                        baseActivity.finish()
                    }
                }
            }
        }
    }

    override fun onAddressAction() {

    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("ready_to_facebook_login")
        // A new receiver is made on each start and unregistered in onStop, whose non-null
        // assertion relies on onStart having run first.
        loginReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                showLoading()
                // Asks only for the email read permission, with this fragment as caller, so the
                // result arrives in this fragment's onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(this@AuthenticationFragment, listOf("email"))
            }
        }
        val localBroadcastManager = LocalBroadcastManager.getInstance(baseActivity)
        localBroadcastManager.registerReceiver(loginReceiver!!, filter)
    }

    override fun onStop() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(baseActivity)
        localBroadcastManager.unregisterReceiver(loginReceiver!!)
        super.onStop()
    }

    // If mLoading is not bound yet, only the flag changes and the view is updated later by
    // setupViews.
    override fun showLoading() {
        mIsLoading = true
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mIsLoading = false
        mLoading?.visibility = View.GONE
    }

    override fun showError(error: String) {
        Toast.makeText(baseActivity, error, Toast.LENGTH_LONG).show()
    }

    // Other listeners learn of the login through the local "broadcast_login" broadcast.
    fun notifyLoginSuccess() {
        val intent = Intent("broadcast_login")
        LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intent)
        if (parentFragment !is StoreParentFragment)
            baseActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 10, RESULT_OK counts as a finished login and any other result logs the
        // Facebook session out. For every other code, a non-OK or data-less result hides the
        // loading view first, and then the result is always passed to the CallbackManager.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                notifyLoginSuccess()
            } else {
                LoginManager.getInstance().logOut()
            }
        } else {
            if (resultCode != Activity.RESULT_OK || data == null)
                hideLoading()

            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private var callbackManager: CallbackManager? = null

    companion object
}
