/*
 * Shows the page named by the "url" argument in a WebView and swaps it for a connection-issue view
 * when a main-frame load fails. onCreate restores saved state and reads the url, onCreateView
 * finds both views and reapplies the saved error flag, and onResume (also run when the fragment
 * becomes user-visible) calls initUI to load the page and attach the clients.
 * DeliveryWebViewClient drives the error flag: each page start schedules clearErrorRunnable after
 * 300 ms, and a load error cancels that and shows the error view.
 */
package com.ellenia.direto.fragments

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.ellenia.direto.base.DeliveryFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.utils.SurveyGoodRatingDetector
import com.ellenia.filetDoChef.R

import icepick.Icepick
import icepick.State

import timber.log.Timber

open class GenericWebViewFragment : DeliveryFragment() {

    var webView: WebView? = null
    var connectionIssueView: View? = null
    private var url: String? = null
    private var closeButton: View? = null
    private var viewCache: HashMap<*, *>? = null
    private lateinit var rootView: View

    /**
     * Saved and restored by Icepick, so a fragment recreated while in error comes back showing the
     * error view.
     */
    @JvmField
    @State
    var mHasError: Boolean = false

    /**
     * Url reloaded by the close button; it stays empty until the first tap records the WebView's
     * current url.
     */
    @JvmField
    @State
    var mUrlBeforeRetry = ""

    /**
     * Runs later from the WebView's message queue, so isAdded stops it from touching views after
     * the fragment is detached.
     */
    private val clearErrorRunnable = Runnable {
        if (isAdded) {
            setErrorState(false)
        }
    }

    private val webViewClient: WebViewClient = DeliveryWebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores state before onCreateView runs, so that method sees the restored mHasError.
        Icepick.restoreInstanceState(this, savedInstanceState)

        arguments?.let {
            if (it.containsKey("url")) {
                url = it.getString("url")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.generic_webview_fragment, container, false)

        webView = rootView.findViewById(com.ellenia.direto.R.id.webview)
        connectionIssueView = rootView.findViewById(com.ellenia.direto.R.id.connection_issue)

        // Must come after both findViewById calls, because setErrorState dereferences both views
        // with !!.
        setErrorState(mHasError)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    protected fun setErrorState(hasError: Boolean) {
        mHasError = hasError

        if (mHasError) {
            // Only the first error inflates the stub; afterwards connectionIssueView is the
            // inflated view, so closeButton keeps the value found here.
            if (connectionIssueView is ViewStub) {
                connectionIssueView = (connectionIssueView as ViewStub).inflate()
                closeButton = connectionIssueView?.findViewById(R.id.close_button)
            }
            connectionIssueView!!.visibility = View.VISIBLE
            webView!!.visibility = View.GONE
            closeButton?.setOnClickListener {
                // Skipping about:blank keeps a second tap from recording the blank page that the
                // previous tap loaded, so every retry targets the real page.
                if (webView?.url != "about:blank") {
                    mUrlBeforeRetry = webView!!.url
                }

                // Loads the blank page first and then the saved url, so the saved page is
                // requested again even when it matches the current one.
                webView!!.loadUrl("about:blank")
                webView!!.loadUrl(mUrlBeforeRetry)
            }
        } else {
            if (connectionIssueView!!.visibility == View.VISIBLE) {
                connectionIssueView!!.visibility = View.GONE
            }

            webView!!.visibility = View.VISIBLE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs onResume when a hosted page becomes visible; onResume then checks isResumed before
        // building the UI.
        if (isVisibleToUser && userVisibleHint) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isResumed) {
            return
        }

        initUI()
    }

    protected open fun initUI() {
        // Loads only when the url differs from the WebView's current one, so resuming on the same
        // page does not reload it.
        if (url != webView?.url) {
            webView?.loadUrl(url)
            Timber.d("Webview URL - %s", url)
        }

        with(webView!!.settings) {
            javaScriptEnabled = true
            setSupportZoom(false)
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }

        webView!!.webChromeClient = object : WebChromeClient() {
            // Returning true claims the prompt; the dialog cannot be dismissed without a button,
            // so result always gets confirm or cancel.
            override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
                AlertDialog.Builder(view.context, R.style.DeliveryAlertDialog).setMessage(message)
                    .setPositiveButton(activity!!.resources.getString(R.string.ok)) { _, _ -> result.confirm() }
                    .setNegativeButton(activity!!.resources.getString(R.string.cancel)) { _, _ -> result.cancel() }
                    .setCancelable(false)
                    .create()
                    .show()
                return true
            }
        }

        // Reuses one client instance, so its loading flag survives repeated initUI calls.
        webView!!.webViewClient = webViewClient
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    protected inner class DeliveryWebViewClient : WebViewClient() {
        /**
         * True from onPageStarted until onPageFinished.
         */
        private var loading: Boolean = false

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (!loading) {
                if (url.removePrefix("https://").split("/").size > 3) {
                    activity?.startActivity(IntentsFactory.webViewIntent(context!!, url, resources.getString(R.string.customer_survey)))
                } else {
                    activity?.finish()
                }
                true
            } else {
                false
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            loading = true

            // Passes an empty string when the url is null.
            SurveyGoodRatingDetector.recordGoodRatingFromUrl(url ?: "")

            // Clear the error view after 300ms; a real load error cancels this and shows it again
            webView!!.postDelayed(clearErrorRunnable, 300)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            loading = false
        }

        /**
         * Does nothing when the activity is gone or already finishing; otherwise it shows a toast
         * and closes the activity.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            if (activity != null && !activity!!.isFinishing) {
                Timber.e(Throwable(), "Webview received a SSL error")
                Toast.makeText(activity, activity!!.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                activity!!.finish()
            }
        }

        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Handles errors only below API 23; from M the request-based overload below handles
            // them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                handleLoadError(errorCode)
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Handles errors for the main frame only, so a failed subresource leaves the page
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame) {
                handleLoadError(error.errorCode)
            }
        }

        private fun handleLoadError(errorCode: Int) {
            // Code -15 is only logged, which leaves the page visible and the pending clear still
            // scheduled. Any other code first removes the pending clear so it cannot hide the
            // error view it is about to show.
            when (errorCode) {
                -15 -> { // WebViewClient.ERROR_TOO_MANY_REQUESTS
                    Timber.w("Too many requests", Throwable())
                }
                else -> {
                    webView!!.removeCallbacks(clearErrorRunnable)
                    setErrorState(true)
                }
            }
        }
    }

    companion object
}
