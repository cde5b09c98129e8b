/*
 * Shows the checkout screen where the user picks a payment method, and hands user actions to a
 * PaymentMethodsPresenter that createPresenter builds and each call site casts back. Finishing
 * goes from the finish button through submitOrder to presenter.onFinishOrder. When
 * showMissingFields is called, its dialog can open profile completion with request code 7, and a
 * RESULT_OK return runs onFinishOrder again. The CheckoutMakerInterface overrides show loading,
 * errors, messages and the done screen. The fields marked @State are saved and restored by Icepick
 * across recreation.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.ellenia.direto.adapters.PaymentMethodAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.behaviors.NonSwipeAbleSnackBar
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.CheckoutMakerInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.PaymentMethodsPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.widgets.DeliveryRecyclerView
import com.ellenia.filetDoChef.R

import icepick.State

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PaymentMethodsFragment: BasePresenterFragment(), CheckoutMakerInterface {

    /**
     * setupViews parses this with ColorUtil to tint the toolbar.
     */
    @State @JvmField var mToolbarColor: String = ""
    @State @JvmField var mVoucherCode: String = ""
    @State @JvmField var mNoChange: Boolean = false
    /**
     * setPaymentId sets this to true just before it starts the checkout-done screen.
     */
    @State @JvmField var mShowingCheckoutDone: Boolean = false

    /**
     * Only dismissDialog clears this field. That happens on hideLoading, onAddressAction and
     * onDestroyView.
     */
    var dialog: Dialog? = null
    var adapter: PaymentMethodAdapter? = null

    /**
     * onCartChanged recomputes this total, delivery included, and sets it to 0.0 when the cart is
     * null.
     */
    var total: Double = 0.0


    companion object {

        /**
         * The finish button's click listener calls this. The cast holds because createPresenter
         * always returns a PaymentMethodsPresenter.
         */
        fun submitOrder(fragment: PaymentMethodsFragment) {
            val presenter = fragment.presenter as PaymentMethodsPresenter
            presenter.onFinishOrder()
        }

        /**
         * Request code 7 must match the check in onActivityResult, or a completed profile won't
         * retry the order.
         */
        fun openProfileCompletion(fragment: PaymentMethodsFragment, missingFields: List<MissingField>) {
            fragment.startActivityForResult(IntentsFactory.missingFieldsIntent(fragment.appCompatActivity, missingFields),
                    7)
        }
    }

    override
    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return PaymentMethodsPresenter()
    }

    /**
     * This needs the inflated view, since every lookup uses requireView. The adapter is created
     * here, so the adapter calls elsewhere do nothing until this has run.
     */
    override fun setupViews() {

        val toolbar = (requireView().findViewById<Toolbar>(com.ellenia.direto.R.id.toolbar))
        toolbar.title = resources.getString(R.string.pay_on_delivery_with)
        toolbar.setBackgroundColor(ColorUtil.parseColor(mToolbarColor))
        // setSupportActionBar must come before supportActionBar is read, because the !! on the
        // next line relies on it.
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressed() }

        val recyclerView = (requireView().findViewById<DeliveryRecyclerView>(com.ellenia.direto.R.id.recyclerView))
        // The adapter receives both this fragment and the recycler view. showLoading, hideLoading
        // and updateMethods all reach the list through this field.
        adapter = PaymentMethodAdapter(this, recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(appCompatActivity)
        recyclerView.adapter = adapter

        (requireView().findViewById<TextView>(com.ellenia.direto.R.id.finishButtonLabel)).text = resources.getString(R.string.finish_order)

        (requireView().findViewById<CheckBox>(com.ellenia.direto.R.id.noChangeCheckbox)).setOnCheckedChangeListener { _, isChecked ->
            val presenter = this.presenter as PaymentMethodsPresenter
            // Every change of the check state goes to the presenter, including changes made in
            // code with setChecked.
            presenter.onToggleNoChangeNeed(isChecked)
        }

        (requireView().findViewById<ConstraintLayout>(com.ellenia.direto.R.id.finishButton)).setOnClickListener { submitOrder(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the screen launched with code 7 retries onFinishOrder. A cancel or
        // any other request code leaves the order unsent.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            val presenter = this.presenter as PaymentMethodsPresenter
            presenter.onFinishOrder()
        }
    }

    /**
     * Unlike the requireView lookups, this returns null once the view is gone.
     */
    override val snackLayout: View? get() {
        return (view?.findViewById<CoordinatorLayout>(com.ellenia.direto.R.id.offlinePaymentLayout))
    }

    override fun setPaymentId(printingDeliveryId: Long) {

        // The checkout event is logged before the done screen is launched.
        with (ga3) { logEvent("checkout", "done") }

        mShowingCheckoutDone = true
        // The activity is locked to portrait before the done screen starts. activity may be null,
        // in which case nothing is set.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The store comes from AppSettings.default, not from the presenter.
        startActivity(IntentsFactory.orderCheckoutDoneIntent(context, printingDeliveryId, AppSettings.default.store))
    }

    override fun showLoading() {
        adapter?.showLoading()
    }

    override fun hideLoading() {
        adapter?.hideLoading()
        // Hiding the loading state also closes any dialog held in the dialog field.
        dismissDialog()
    }

    override fun showError(error: String?) {

        // A null error gives an empty-text snackbar. requireView throws if the view has already
        // been destroyed.
        val snack = Snackbar.make(
                (requireView().findViewById<CoordinatorLayout>(com.ellenia.direto.R.id.offlinePaymentLayout)),
                error ?: "",
                Snackbar.LENGTH_LONG)
        snack.setBehavior(NonSwipeAbleSnackBar())
        snack.show()
    }

    override fun onDestroyView() {
        // The held dialog is closed before the view is torn down, so it is not left showing over a
        // destroyed view.
        dismissDialog()
        super.onDestroyView()
    }

    override fun showPaymentForm(onlineFormData: OnlinePaymentFormData) {
    }

    override
    /**
     * The dialog can't be cancelled from outside. The user must either open profile completion or
     * press cancel.
     */
    fun showMissingFields(missingFields: List<MissingField>) {
        val builder = AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setMessage(resources.getString(R.string.incomplete_profile))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.complete_profile)) { _, _ -> openProfileCompletion(this, missingFields) }
                .setNegativeButton(resources.getString(R.string.cancel)) {dialog, _ -> dialog.dismiss() }
                .show()
    }

    override
    fun showText(text: Spanned) {
        // The list and finish button are enabled and any held dialog is closed before the message
        // dialog appears.
        onAddressAction()

        val dialog = AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setTitle(getString(R.string.order_not_finished))
                .setMessage(text)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss()}
                .show()
    }

    override
    fun showTextWithCancel(text: Spanned, isInitialCheckout: Boolean) {
        // does nothing
    }

    /**
     * If nothing is held, this does nothing, so the several teardown paths can call it again
     * safely.
     */
    private fun dismissDialog() {
        dialog?.let {
            it.dismiss()
            dialog = null
        }
    }

    /**
     * This enables the payment list and the finish button, disables the change container, and then
     * dismisses the held dialog.
     */
    fun onAddressAction() {
        (requireView().findViewById<DeliveryRecyclerView>(com.ellenia.direto.R.id.recyclerView)).isEnabled = true
        (requireView().findViewById<ConstraintLayout>(com.ellenia.direto.R.id.finishButton)).isEnabled = true

        (requireView().findViewById<RelativeLayout>(com.ellenia.direto.R.id.changeContainer)).isEnabled = false

        dismissDialog()
    }

    fun setToolbarTitle(title: String) {
        (requireView().findViewById<Toolbar>(com.ellenia.direto.R.id.toolbar)).title = title
    }

    var scale: Double = 0.0
    private var currency: String? = null

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    /**
     * The finish button shows what the cart costs, delivery included, in the store's currency.
     */
    fun onCartChanged(cart: CartWithItems?) {
        // A null cart shows a total of 0.0.
        total = cart?.getTotalWithDelivery(0.0) ?: 0.0
        // The total uses the device locale's number format. For example, 12.5 in an en-US locale
        // with currency "USD" shows as $12.50.
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // A null or empty currency keeps the locale's default. Any other value must be a valid ISO
        // 4217 code, or Currency.getInstance throws.
        currency?.takeIf { it.isNotEmpty() }?.let { format.currency = Currency.getInstance(it) }
        (requireView().findViewById<TextView>(com.ellenia.direto.R.id.finishButtonTotal)).text = format.format(total)
    }

    /**
     * The rows already shown take the store's newer answer for their title and availability.
     */
    fun updateMethods(methods: List<PaymentMethod>?) {
        // Before setupViews there is no adapter, so nothing is updated.
        val adapter = adapter ?: return
        // Only PaymentItem rows are matched by id. Other row types, and rows with no match or a
        // null list, keep their current title and enabled state.
        adapter.mMethods.filterIsInstance<PaymentMethodAdapter.PaymentItem>().forEach { item ->
            methods?.firstOrNull { it.id == item.id }?.let {
                item.title = it.title
                // A null enabled value counts as disabled.
                item.enabled = it.enabled == true
            }
        }
        // The whole list is redrawn, because any number of rows may have changed. The redraw goes
        // through adapter.postUpdate rather than being called directly.
        adapter.postUpdate { adapter.notifyDataSetChanged() }
    }

    /**
     * The throwable is not shown to the user. The generic network message is displayed instead.
     */
    fun onLoadError(e: Throwable) {
        showError(getString(R.string.generic_network_error))
    }

    override fun showSnackBar(message: String) {
        showError(message)
    }

    fun onAddressChanged(address: Address?) {
        // A null address gets the takeout title, the same as a takeout address.
        setToolbarTitle(getString(if (address == null || address.isTakeout()) R.string.pay_on_takeout_with else R.string.pay_on_delivery_with))
    }
}
