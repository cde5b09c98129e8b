/*
 * Drives the checkout payment-method screen for a PaymentMethodsFragment, and every view update
 * goes through runWhenAttached. onCreate observes the cart, the store and the method list. The
 * first non-null store triggers loading the payment methods, either from the cached response or
 * from the webservice, then sorts them and records which methods accept change. User choices are
 * collected in paymentOrder, and onFinishOrder validates and submits it through component. Submit
 * results come back through the CheckoutMakerInterface overrides, and onDestroy unsubscribes and
 * resets the selection state.
 */
package com.ellenia.direto.presenters

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.Spanned

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.interfaces.CheckoutMakerInterface
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.ValidationUtil

import kotlinx.android.synthetic.main.fragment_payment_methods.*

import rx.Observable
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

class PaymentMethodsPresenter : SimplePresenter<PaymentMethodsFragment>(), CheckoutMakerInterface {
    private var paymentSubscription: Subscription? = null
    /**
     * Created on first access; it holds the current store, the cart totals and the order
     * submission used throughout the presenter.
     */
    private val component: PaymentPresenterComponent by lazy { PaymentPresenterComponent() }
    private var loadSubscription: Subscription? = null
    private val mCartRepository: CartRepository by lazy { CartRepository() }
    private var paymentMethods: MutableList<PaymentMethod>? = null
    /**
     * Maps each method id (as Long) to whether it accepts change. It is filled in onGotResponse
     * and read in onFinishOrder, and entries are only added or overwritten, never removed.
     */
    private val methodChangeAllowed: MutableMap<Long, Boolean> = mutableMapOf()
    /**
     * Accumulates the chosen method id, code, change amount and no-change flag until onFinishOrder
     * submits it.
     */
    private var paymentOrder = PaymentOrder()
    private val mAddressRepository: AddressRepository by lazy { AddressRepository() }
    /**
     * Caches the last non-empty methods response, so later store emissions reuse it instead of
     * calling the webservice again.
     */
    private var response: PaymentMethodsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mCartRepository.getCartWithItems(AppSettings.default.id).observe(this, Observer { items ->
            runWhenAttached { it.onCartChanged(items) }
        })

        component.storeLiveData.observe(this, Observer { store ->
            if (store != null) {
                // Assigned before loadPaymentMethods, which dereferences component.store with !!.
                component.store = store
                loadPaymentMethods()
                setupAddressListener(store)

                val storeSettings = store.settings
                val currency = storeSettings.currency
                runWhenAttached { it.setCurrency(currency) }
                runWhenAttached(ApplyToolbarColor(storeSettings.primaryColor))

            } else runWhenAttached {
                it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.generic_error))
            }
        })

        component.methodsLiveData(this).observe(this, Observer { methods ->
            runWhenAttached { it.updateMethods(methods) }
        })
    }

    override fun showFillAdditionalUserInfoDialog(missingFields: List<MissingField>) {
        runWhenAttached { it.showMissingFields(missingFields) }
    }

    override fun showDialogError(htmlText: Spanned) {
        runWhenAttached { it.showText(htmlText) }
    }

    override fun showSnackBar(text: String) {
        runWhenAttached { it.showSnackBar(text) }
    }

    override fun onShowCheckoutDone(id: Long) {
        runWhenAttached(ShowCheckoutDone(id))
    }

    override fun showAnotherMethodDialogError(htmlText: Spanned, hasCancel: Boolean) {
        runWhenAttached(ShowAnotherMethodError(htmlText))
    }

    override fun showPaymentForm(paymentFormData: OnlinePaymentFormData) {
    }

    override fun onDestroy() {
        loadSubscription?.let {
            it.unsubscribe()
            loadSubscription = null
        }

        paymentSubscription?.let {
            it.unsubscribe()
            paymentSubscription = null
        }

        // The PaymentMethod objects are the same instances held in the cached response
        // (toMutableList copies only the list), so their selected flags are cleared here.
        if (!paymentMethods.isNullOrEmpty()) {
            paymentMethods?.forEach {
                it.selected = false
            }
            paymentMethods = null
        }

        paymentOrder = PaymentOrder()
        super.onDestroy()
    }

    private fun loadPaymentMethods() {
        // Copies the mutable property into a local val so it can be smart-cast after the null
        // check.
        val response = response
        if (response == null) {
            runWhenAttached { it.showLoading() }
            val webservices = DeliveryApplication.getInstance().webservices
            loadSubscription = webservices.paymentMethods(AppSettings.default.brand, component.store!!.remoteId)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<PaymentMethodsResponse>() {
                        override fun onNext(response: PaymentMethodsResponse) {
                            onGotResponse(response)
                        }

                        override fun onCompleted() {
                            runWhenAttached { it.hideLoading() }
                        }

                        // RxJava does not call onCompleted after onError, so the loading indicator
                        // is hidden here as well.
                        override fun onError(e: Throwable) {
                            runWhenAttached { it.onLoadError(e) }
                            runWhenAttached { it.hideLoading() }
                        }
                    })
        } else {
            // Reusing the cache skips the loading indicator and the network call entirely.
            onGotResponse(response)
        }
    }

    fun onSelectPaymentMethod(id: Long?, code: String?, needsChange: Boolean) {
        runWhenAttached(SelectPaymentMethodOnFragment(id))

        // Overwrites the previous selection, and an earlier change value stays unless the else
        // branch below clears it.
        paymentOrder.let {
            it.paymentMethodId = id
            it.code = code
        }

        if (needsChange) {
            val storeTax = component.store?.settings?.chargePercentage?.toDouble() ?: 0.0
            // Subtracts the store's percentage charge on chargeBase from the cart total. For
            // example, total 50, chargePercentage 10 and chargeBase 20 give 50 - 2 = 48.
            val changeValue = component.cartTotal - (storeTax * component.chargeBase) / 100
            runWhenAttached(ShowChangeInput(changeValue))
        } else {
            // Methods without change are stored with zero change so an earlier amount is not
            // submitted.
            paymentOrder.change = 0.0
            val cartTotal = component.cartTotal
            runWhenAttached(HideChangeInput(cartTotal))
        }
    }

    fun onToggleNoChangeNeed(notNeedChange: Boolean) {
        paymentOrder.noChangeNeeded = notNeedChange
        runWhenAttached(ToggleNoChangeNeed(notNeedChange))
    }

    fun setChangeValue(changeValue: String) {
        // The pattern only matches a whole input of exactly one non-digit character, which becomes
        // empty. Any text that still does not parse leaves change as null.
        val change = Regex("^[^\\d]$").replace(changeValue, "")
        val doubleValue = change.toDoubleOrNull()
        paymentOrder.change = doubleValue
    }

    fun onFinishOrder() {
        if (ValidationUtil.isValid(paymentOrder)) {
            // Using == true treats a method id missing from the map as not accepting change, so
            // the check is skipped. The snackbar appears only when change is allowed, the amount
            // fails isValidChange against the cart total, and no-change was not requested.
            if (methodChangeAllowed[paymentOrder.paymentMethodId] == true
                    && !ValidationUtil.isValidChange(component.cartTotal, paymentOrder.changeValue())
                    && paymentOrder.noChangeValue() == false) {
                runWhenAttached {
                    it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.invalid_change))
                }
                return
            }
            runWhenAttached { fragment ->
                fragment.recyclerView.isEnabled = false
                fragment.finishButton.isEnabled = false
                fragment.changeContainer.isEnabled = false
                // The progress dialog is shown only if the activity is not finishing and no dialog
                // is already up, which avoids showing it on a dying window or stacking duplicates.
                if (!fragment.requireActivity().isFinishing && fragment.dialog == null) {
                    fragment.dialog = ProgressDialog.show(fragment.requireActivity(),
                            fragment.resources.getString(com.ellenia.filetDoChef.R.string.loading),
                            fragment.resources.getString(com.ellenia.filetDoChef.R.string.sending_order), true, false)
                    fragment.dialog!!.show()
                }
            }
            component.finishOrder(this, paymentOrder, object : OnNextSubscriber<SubmitOrderResponse>() {
                override fun onNext(obj: SubmitOrderResponse) {
                    val response = obj as SubmitOrderResponse
                    runWhenAttached { it.hideLoading() }

                    // The presenter is passed in both roles, so the outcome returns through the
                    // CheckoutMakerInterface overrides above.
                    component.handleSubmitResponse(this@PaymentMethodsPresenter, this@PaymentMethodsPresenter, response)
                }

                override fun onError(e: Throwable) {
                    runWhenAttached { it.onAddressAction() }
                    runWhenAttached {
                        it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.generic_error))
                    }
                }
            })

        } else runWhenAttached {
            it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.should_select_payment_method))
        }
    }

    private fun onGotResponse(response: PaymentMethodsResponse?) {
        // A missing data or payment_forms value logs an error, shows a generic message and returns
        // before caching, so the next load calls the webservice again.
        val methods = response?.data?.payment_forms ?: run {
            Timber.e(Throwable(), "Got no payment methods from webservice")
            runWhenAttached {
                it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.generic_error))
            }
            return
        }

        this.response = response

        //order methods depends if store may charge card methods
        paymentMethods = methods.toMutableList()
        val storeTax = component.store?.settings?.chargePercentage?.toDouble() ?: 0.0
        // With a positive store charge, methods sort by charge in descending order. Otherwise they
        // sort in ascending order, so for example charges [1, 0] become [1, 0] with a tax and [0,
        // 1] without one.
        if (storeTax > 0) {
            if (paymentMethods!!.size > 1) paymentMethods!!.sortWith(compareByDescending { it.charge })
        } else {
            if (paymentMethods!!.size > 1) paymentMethods!!.sortWith(compareBy { it.charge })
        }

        runWhenAttached { fragment ->
            fragment.apply {
                val methodList = paymentMethods!!
                val storeTax = component.store?.settings?.chargePercentage?.toDouble() ?: 0.0
                // The store percentage is pushed to both the fragment and its adapter before the
                // sorted list is set.
                scale = storeTax
                adapter?.let {
                    it.scale = storeTax
                    it.setMethods(methodList)
                }
            }
        }

        //populate changeAllowedMap
        Observable.from(paymentMethods!!).subscribe(object : OnNextSubscriber<Any>() {
            override fun onNext(obj: Any) {
                val paymentMethod = obj as PaymentMethod
                methodChangeAllowed[paymentMethod.id.toLong()] = paymentMethod.acceptsChange ?: false
            }
        })
    }

    private fun setupAddressListener(store: Store) {
        // The address is looked up by the store's id, and each emitted value is forwarded to the
        // fragment while the presenter's lifecycle is active.
        mAddressRepository.getAddressById(store.id).observe(this, Observer { address ->
            runWhenAttached { it.onAddressChanged(address) }
        })
    }
}
