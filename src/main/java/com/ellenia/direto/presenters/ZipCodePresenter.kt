/*
 * Looks up an address for a zip code and turns the result into screen updates on a
 * ZipCodeFragment. onSearchZip validates the input locally, cancels any running lookup, then
 * subscribes to a web service request, using a store-specific request when a store id is
 * configured. The response is routed to a zip error, a generic error, a redirect dialog for
 * another store, or the next step with the address. Every UI call goes through runWhenAttached, so
 * updates made while no view is attached are queued and replayed on attach.
 */
package com.ellenia.direto.presenters

import android.os.Bundle
import android.support.design.widget.TextInputLayout

import com.ellenia.direto.R
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.ZipCodeFragment
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.OtherStoreRedirectDialog
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.ValidationUtil

import rx.Observable
import rx.Subscription

class ZipCodePresenter : SimplePresenter<ZipCodeFragment>() {

    private var zipSubscription: Subscription? = null
    private var pendingSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Cancels the lookup before super.onDestroy, which clears the queued UI actions, so no new
     * actions are queued from this request afterwards.
     */
    override fun onDestroy() {
        zipSubscription?.also {
            it.unsubscribe()
            zipSubscription = null
        }
        pendingSubscription?.also {
            it.unsubscribe()
            pendingSubscription = null
        }
        super.onDestroy()
    }

    fun onSearchZip(zipCode: String) {
        runWhenAttached {
            // Clears the previous error first; with no view attached this is queued like every
            // other UI call.
            it.requireView().findViewById<TextInputLayout>(R.id.zip_wrapper).error = ""
        }

        // An invalid zip never reaches the network; only the zip error is shown.
        if (!ValidationUtil.isValidZipCode(zipCode)) {
            runWhenAttached {
                val error = app.getString(R.string.invalid_zip)
                it.showZipError(error)
            }
            return
        }
        // Unsubscribe previous request
        zipSubscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()

        runWhenAttached {
            it.showLoading()
        }
        var firstStep = app.webservices.addressByZipcode(AppSettings.default.brand, zipCode, "1")
        val storeId = AppSettings.default.store
        // With a store id set, the brand-only request is replaced by one that also passes the
        // store.
        if (storeId != null) {
            firstStep = app.webservices.addressByZipcode(AppSettings.default.brand, storeId, zipCode, "1")
        }

        val subscription = firstStep
                .compose(DefaultSchedulers.create())

        // Keeping the subscription lets the next search and onDestroy cancel it.
        zipSubscription = subscription.subscribe(object : OnNextSubscriber<AddressResponse>() {
            override fun onCompleted() {
                runWhenAttached {
                    it.hideLoading()
                }
            }

            override fun onNext(addressResponse: AddressResponse) {
                // An "error" status or a missing address is a failure: a non-empty message is
                // treated as a zip problem, otherwise a generic error is shown.
                if ("error" == addressResponse.status || addressResponse.data?.address == null) {
                    val message = TextHelper.firstNonEmpty(addressResponse.message)
                    if (message.isNotEmpty()) {
                        runWhenAttached {
                            val error = app.getString(R.string.invalid_zip)
                            it.showZipError(error)
                        }
                    } else {
                        runWhenAttached {
                            val error = app.getString(R.string.generic_error)
                            it.showError(error)
                        }
                    }
                    return
                }

                // A "fail" status still carries an address and is treated as a warning, not a
                // failure.
                val hasWarning = "fail" == addressResponse.status
                val failCode = addressResponse.failCode

                if (hasWarning && failCode === AddressResponse.Code.OtherStoreCanDeliver) {
                    runWhenAttached {
                        // Falls back to the configured store id when the response has none.
                        val otherStoreId = addressResponse.data?.store?.id ?: AppSettings.default.id
                        val otherStoreName = addressResponse.data?.store?.name!!
                        val appLink = addressResponse.data?.store?.settings?.appLink ?: ""
                        val encodedName = addressResponse.data?.store?.encodedName ?: ""
                        // Without a context the dialog is skipped and nothing is shown.
                        it.context?.let { context ->
                            OtherStoreRedirectDialog(
                                    context,
                                    encodedName,
                                    otherStoreName,
                                    otherStoreId,
                                    appLink
                            ).show()
                        }
                    }
                } else if (failCode === AddressResponse.Code.ZipCodeInactive) {
                    // An inactive zip code shows the zip error, whatever the status.
                    runWhenAttached {
                        val error = app.getString(R.string.invalid_zip)
                        it.showZipError(error)
                    }
                } else {
                    runWhenAttached {
                        // The address is non-null here because the earlier check returned when it
                        // was missing.
                        it.showSecondStep(addressResponse.data!!.address!!, hasWarning)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                runWhenAttached {
                    val error = app.getString(R.string.generic_error)
                    it.showError(error)
                }
                // Loading is hidden here as well because onCompleted is not called after onError.
                runWhenAttached {
                    it.hideLoading()
                }
            }
        })
    }

}
