/*
 * Drives the cart review screen shown before checkout. It keeps the screen's display state in
 * fields that survive recreation, renders what the presenter pushes into it, and turns taps into
 * presenter calls or started activities. Control enters through onCreate, which hands arguments
 * and intent data to the presenter, and then setupViews, which redraws from the saved fields and
 * wires each click to a lambda in the companion object. Results from the login, address, payment
 * and scheduler screens come back through onActivityResult, keyed by request codes 200 to 203. The
 * finish button's label and clickability come from cartLoading and mFinishButtonState together, so
 * every loading or minimum-order change ends in updateFinishButton.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.behaviors.NonSwipeAbleSnackBar
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.getCode
import com.ellenia.direto.extensions.getIntentId
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.logScreen
import com.ellenia.direto.extensions.parseColor
import com.ellenia.direto.extensions.parseIsoDateTime
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.setButtonTint
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.DropOffResponse
import com.ellenia.direto.presenters.ApplyVoucherSuccess
import com.ellenia.direto.presenters.DropOffCartRefresh
import com.ellenia.direto.presenters.RemoveVoucherUiAction
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.TimeFrame
import com.ellenia.direto.widgets.CpfOrCnpjInput
import com.ellenia.direto.widgets.UpsellWidget
import com.ellenia.filetDoChef.R
import icepick.State
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_review_order.*
import timber.log.Timber

class ReviewOrderFragment : BasePresenterFragment(), NavigationTabInterface {

    @JvmField @State
    var mBusinessHours: ArrayList<BusinessHour>? = null
    /**
     * When true, changing the address and the need-address modal both offer takeout beside
     * conventional delivery; when false they go straight to address selection.
     */
    @JvmField @State
    var mHasTakeOut = false
    /**
     * Holds the last invoice given to showInvoice. Its taxDocumentNumber pre-fills the document
     * dialog, falling back to defaultDocument.
     */
    @JvmField @State
    var mInvoice: Invoice? = null
    /**
     * Set by showUserName and cleared by updateUserInfo(null). It decides whether the user name
     * row shows and whether checkLoginAndProceed opens the login screen.
     */
    @JvmField @State
    var mIsLogged = false
    /**
     * Copied from showAddress's disabled flag. Takeout shows a fixed label instead of the address
     * and uses a single-value time estimate.
     */
    @JvmField @State
    var mIsTakeout = false
    @JvmField @State
    var mLoyaltyDescription: String? = null
    /**
     * The two waits form the delivery estimate range. mMaxWait also stands in for mTakeoutTime
     * when takeout has no time of its own.
     */
    @JvmField @State
    var mMaxWait: Int? = null
    @JvmField @State
    var mMemberGetMemberDescription: String? = null
    @JvmField @State
    var mMemberGetMemberPrize: String? = null
    @JvmField @State
    var mMinWait: Int? = null
    /**
     * Holds PAYMENT_ONLINE (0) or PAYMENT_OFFLINE (1). goToCheckout reads it to pick the payment
     * screen and then puts it back to online. A cancelled login and resetPayment also set it to
     * online.
     */
    @JvmField @State
    var mPaymentPreference: Int = 0
    @JvmField @State
    var mScheduledDescription: String? = null
    /**
     * Turns true once the scroll listener sees the bottom reach 90% of the content height.
     */
    @JvmField @State
    var mScrolledToBottom = false
    @JvmField @State
    var mShowOnlinePaymentOption = false
    @JvmField @State
    var mStoreId: Long = 0
    /**
     * For takeout this takes precedence over mMaxWait in the time estimate.
     */
    @JvmField @State
    var mTakeoutTime: Int? = null
    /**
     * Any non-empty value makes setupViews show the voucher discount row again after recreation.
     */
    @JvmField @State
    var mVoucherPrize: String? = null
    /**
     * Stays LOADING until setFinishState chooses READY or BELOW_MINIMUM. It is only rendered once
     * cartLoading is false.
     */
    @JvmField @State
    var mFinishButtonState = LOADING
    /**
     * Colour string handed to Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse.
     */
    @JvmField @State
    var mColor = ""
    @JvmField @State
    var mUserName = ""
    @JvmField @State
    var mAddress = ""
    @JvmField @State
    var mDeliveryFee = ""
    @JvmField @State
    var mLoyaltyAppliedDescription = ""
    @JvmField @State
    var mTotal: String = ""
    @JvmField @State
    var mTotalPrice: Double? = 0.0
    @JvmField @State
    var mSubtotalPrice: Double? = 0.0
    /**
     * Shown in the BELOW_MINIMUM button label and in the minimum-order dialog from onClickPayment.
     */
    @JvmField @State
    var mMinimumOrder: Double? = 0.0
    /**
     * Starts true, so the button reads "loading" until the first hideLoading. While it is true it
     * overrides mFinishButtonState.
     */
    private var cartLoading = true
    /**
     * Kept so that showError does not put up a second snackbar while one is visible.
     */
    private var snackbar: Snackbar? = null
    private var voucherView: View? = null
    /**
     * Also exposed through loadingDialog. It is dismissed by dismissAlertDialog, goToCheckout and
     * onDestroy.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Points at the input wrapper of the open voucher dialog, so showVoucherError can mark an
     * error on it after the presenter answers.
     */
    private var voucherInputLayout: TextInputLayout? = null
    /**
     * Set through the receiver property and unregistered from LocalBroadcastManager in onDestroy.
     */
    var broadcastReceiver: BroadcastReceiver? = null
    lateinit var analytics: Analytics
    var voucherDialog: AlertDialog? = null
    /**
     * When a disabled flag is true, the matching show…Prize method hides that discount row instead
     * of filling it.
     */
    var loyaltyDisabled = false
    var voucherDisabled = false
    var memberGetMemberDisabled = false
    /**
     * When true, the loyalty description adds a progressive fidelity notice. Switching away from
     * an applied loyalty programme then asks for confirmation while the presenter reports it is
     * not initialized.
     */
    var progressiveFidelity = false
    /**
     * The user's document from updateUserInfo. It pre-fills the invoice document dialog when no
     * invoice number is known.
     */
    var defaultDocument: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity!! throws if the fragment is not attached to an activity at this point.
        analytics = Analytics.create(activity!!)

        // The saved list is replaced only when the argument key is present, so a restored value
        // survives arguments that lack it.
        arguments?.let { if (it.containsKey(KEY_BUSINESS_HOUR)) mBusinessHours = it.getParcelableArrayList(KEY_BUSINESS_HOUR) }

        // Every argument is applied to the presenter on each onCreate, and onCreate, like the saved
        // fields, may run again after the fragment is recreated. A cart link's id stands in for a
        // missing "dropoff_id".
        val dropoffId = arguments?.takeIf { it.containsKey(KEY_DROPOFF_ID) }?.getLong(KEY_DROPOFF_ID)
                ?: activity?.intent?.getIntentId()?.toLongOrNull()
        dropoffId?.let { (presenter as ReviewOrderPresenter).loadDropoff(it, AppSettings.default.store) }

        // A site link's code, then one a push left for the next store (used up here), stand in for
        // a missing "voucher_code".
        val voucherCode = arguments?.getString(KEY_VOUCHER_CODE) ?: activity?.intent?.getCode()
                ?: AppPreferences.instance.getString("VoucherCode", "").ifEmpty { null }
                        ?.also { AppPreferences.instance.putString("VoucherCode", null) }
        // The fallbacks run in order: argument, then the intent's code, then the stored
        // preference. The stored code is cleared only when it is the one used, so a code from the
        // argument or the intent leaves it in place. An empty stored string becomes null through
        // ifEmpty, and then no voucher is applied.
        voucherCode?.let { code -> (presenter as ReviewOrderPresenter).applyVoucher(code) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.ellenia.filetDoChef.R.layout.fragment_review_order, container, false)
    }

    /**
     * Each fragment instance gets its own ReviewOrderPresenter. The many casts to
     * ReviewOrderPresenter throughout this class rely on that.
     */
    override fun createPresenter(): BasePresenter {
        return ReviewOrderPresenter()
    }

    /**
     * After an address change, promotions are reloaded for the current store when there is one,
     * and the total is recalculated. Nothing happens if the presenter is of another type.
     */
    override fun onAddressAction() {
        (presenter as? ReviewOrderPresenter)?.let {
            it.getStore()?.let { store -> it.setupPromotions(store.id) }
            it.onCalculateTotal()
        }
    }

    /**
     * Toolbar setup runs only when the fragment becomes visible. Becoming hidden changes nothing
     * here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            whenInitialized {
                SetupToolbarAction(this).invoke()
            }
        }
    }

    /**
     * Redraws the screen from the saved fields, so a recreated fragment shows its last state
     * before the presenter pushes fresh data. Every listener passes this fragment to a companion
     * lambda, and updateFinishButton runs last so the button matches the current state.
     */
    override fun setupViews() {
        updateUserNameContainer()

        // This only ever shows the row; an empty prize leaves the layout's own visibility in
        // place.
        if (!mVoucherPrize.isNullOrEmpty()) {
            voucher_discount_container.visibility = View.VISIBLE
        }

        mLoyaltyDescription?.let { if (it.isNotEmpty()) showLoyaltyDescription(it) }

        mMemberGetMemberDescription?.let { if (it.isNotEmpty()) showMemberGetMemberDescription(it) }

        mScheduledDescription?.let { if (it.isNotEmpty()) showScheduledDescription(it) }

        user_name.text = mUserName

        address.text = mAddress

        delivery_fee_label.text = mDeliveryFee

        updateTimeEstimate()

        // Example: scrollY 1000 with an 800-pixel viewport gives a bottom of 1800. With content
        // 2000 high the threshold is 1800, so the flag is set.
        scrollView.setScrollListener { scrollY ->
            val currentBottom = (scrollY + scrollView.measuredHeight).toDouble()
            val maxBottom = scroll_container.measuredHeight * 0.9

            if (currentBottom >= maxBottom) {
                mScrolledToBottom = true
            }
        }

        voucher_button.setOnClickListener { onClickVoucher(this) }
        voucher_radio_button.setOnClickListener { onClickRadioVoucher(this) }
        change_order_info_button.setOnClickListener { onClickEditCart(this) }
        loyalty_button.setOnClickListener { onClickLoyalty(this) }
        member_get_member_button.setOnClickListener { onClickMemberGetMember(this) }
        hidden_schedule_order_container.setOnClickListener { onClickSetSchedule(this) }
        order_notes.setOnClickListener { onClickOrderNotes(this) }
        invoice_document.setOnClickListener { onClickInvoiceDocument(this) }
        change_user_name_button.setOnClickListener { onClickChangeUserName(this) }
        change_address_button.setOnClickListener { onClickChangeAddress(this) }
        change_schedule_button.setOnClickListener { onClickChangeSchedule(this) }

        finishButton.setOnClickListener { onClickPayment(this) }

        empty_view_button.setOnClickListener { onClickMenuTab(this) }

        updateFinishButton()
    }

    /**
     * Called after every change to mIsLogged so the name row follows the login state.
     */
    fun updateUserNameContainer() {
        user_name_container.visibility = if (mIsLogged) View.VISIBLE else View.GONE
    }

    /**
     * Examples: takeout with mTakeoutTime 20 gives TimeFrame(20, 20). Takeout with only mMaxWait
     * 45 gives (45, 45). Delivery with waits 30 and 50 gives (30, 50). If either delivery wait is
     * null the text is empty, and takeout with neither value falls through to that same branch.
     */
    fun updateTimeEstimate() {
        val timeEstimate: String
        if (mIsTakeout && (mTakeoutTime != null || mMaxWait != null)) {
            timeEstimate = TimeFrame((mTakeoutTime ?: mMaxWait) ?: 0, (mTakeoutTime ?: mMaxWait) ?: 0).format()
        } else {
            timeEstimate = if (mMinWait != null && mMaxWait != null) TimeFrame(mMinWait ?: 0, mMaxWait ?: 0).format() else ""
        }

        time_estimate.text = timeEstimate
    }

    /**
     * LOADING makes the button unclickable. BELOW_MINIMUM stays clickable on purpose, so
     * onClickPayment can explain the minimum order in a dialog.
     */
    private fun updateFinishButton() {
        when (if (cartLoading) LOADING else mFinishButtonState) {

            LOADING -> {
                finishButton.isClickable = false
                finishButtonLabel.text = getString(R.string.loading)
            }

            BELOW_MINIMUM -> {
                finishButton.isClickable = true
                finishButtonLabel.text = getString(R.string.minimum_order_of, TextHelper.formatCurrency(activity, mMinimumOrder))
            }

            READY -> {
                finishButton.isClickable = true
                finishButtonLabel.text = getString(R.string.next)
            }
        }
    }

    /**
     * Loading and hiding both toggle cartLoading and redraw the button, so it cannot proceed while
     * the cart is being fetched.
     */
    override fun showLoading() {
        cartLoading = true
        cart_loading.visibility = View.VISIBLE
        updateFinishButton()
    }

    override fun hideLoading() {
        cartLoading = false
        cart_loading.visibility = View.GONE
        updateFinishButton()
    }

    /**
     * An empty message is ignored. A message that arrives while a snackbar is showing is dropped,
     * not queued.
     */
    override fun showError(error: String) {
        if (error.isNotEmpty()) {
            if (snackbar?.isShown() != true) {
                snackbar = Snackbar.make(coordinatorLayout, error, Snackbar.LENGTH_LONG)
                        .setBehavior(NonSwipeAbleSnackBar())
                snackbar?.show()
            }
        }
    }

    /**
     * Keeps the raw value in the saved field and shows it formatted as currency.
     */
    fun setSubtotal(subtotalPrice: Double?){
        mSubtotalPrice = subtotalPrice
        subtotal.text = subtotalPrice.formatCurrency()
    }

    /**
     * Request code 203; onActivityResult parses the returned schedule.
     */
    fun openScheduler() {
        startActivityForResult(IntentsFactory.schedulerIntent(context, AppSettings.default.store), 203)
    }

    fun dismissAlertDialog() {
        // Dismisses the dialog only while the fragment passes isAdded(). The reference is cleared only
        // if the dialog was actually showing.
        if (isAdded()) {
            alertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    alertDialog = null
                }
            }
        }
    }

    /**
     * A logged-in user only has loyalty reloaded. Otherwise the login screen opens under code 201
     * and the presenter is told the user is not logged in; the result either reloads loyalty or
     * falls back to online payment.
     */
    fun checkLoginAndProceed() {
        if (mIsLogged) {
            reloadLoyalty()
        } else {
            startActivityForResult(IntentsFactory.loginIntent(appCompatActivity), 201)
            (presenter as ReviewOrderPresenter).isLoggedIn = false
        }
    }

    /**
     * Request codes: 200 is payment, 201 login, 202 address selection and 203 the scheduler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                reloadLoyalty()
            } else {
                mPaymentPreference = PAYMENT_ONLINE
            }
        } else if (requestCode == 202) {
            data?.let {
                // The chosen address comes back under AddressParentFragment.resultAddressKey and
                // is saved through the presenter.
                val address = it.getParcelableExtra<Address>(AddressParentFragment.resultAddressKey)

                (presenter as ReviewOrderPresenter).saveAddress(address)
            }
        } else if (requestCode == 200) {
            // A payment error arrives as styled text and is shown in a dialog that cannot be
            // cancelled. The delivery fee is refreshed after every payment result, whether or not
            // data came back.
            data?.let {
                val error = it.extras?.getCharSequence("error") as Spanned?
                AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                        .setTitle(getString(R.string.order_not_finished))
                        .setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.ok), dismissListener)
                        .show()
            }
            (presenter as ReviewOrderPresenter).refreshDeliveryFee()
        } else if ((requestCode == 203) && (data != null)) {
            // The scheduler returns an ISO date-time string. It is stored for this store in
            // milliseconds, and a string that does not parse is ignored.
            data.getStringExtra("resultSchedule")?.let {
                it.parseIsoDateTime()?.let {
                    (presenter as ReviewOrderPresenter).cartRepository.setSchedule(mStoreId, it.timeInMillis)
                }

            }
        }
    }

    fun reloadLoyalty() {
        (presenter as ReviewOrderPresenter).searchLoyalty(mStoreId)
    }

    /**
     * Dismisses a showing loading dialog without clearing the reference, then logs the checkout.
     * Offline preference opens the on-or-offline payment screen and any other value opens payment
     * methods, both under code 200. The preference returns to online afterwards, so the next
     * checkout defaults to online.
     */
    fun goToCheckout() {
        alertDialog?.let { if (it.isShowing) it.dismiss() }
        ga3.logScreen(activity, "checkout")
        ga3.logEvent("checkout", "view")
        if (mPaymentPreference == PAYMENT_OFFLINE) {
            startActivityForResult(IntentsFactory.onOrOfflinePaymentIntent(appCompatActivity), 200)
        } else {
            startActivityForResult(IntentsFactory.paymentMethodsIntent(activity), 200)
        }
        mPaymentPreference = PAYMENT_ONLINE
    }

    /**
     * Request code 202; the result is handled in onActivityResult.
     */
    private fun openAddressSelect() {
        startActivityForResult(IntentsFactory.addressIntent(appCompatActivity, false), 202)
    }

    /**
     * Hides the dialog's spinner and marks the error on the input. Both calls do nothing when no
     * voucher dialog is open.
     */
    fun showVoucherError(error: String) {
        voucherDialog?.findViewById<ProgressBar>(com.ellenia.direto.R.id.loading)?.visibility = View.GONE
        voucherInputLayout?.error = error
    }

    /**
     * Inflates a fresh view on every call and stores it in fields, so presenter answers can reach
     * the dialog while it is open. It returns before showing anything if the view or its text
     * input is missing.
     */
    private fun showVoucherDialog() {
        voucherView = LayoutInflater.from(context).inflate(R.layout.dialog_voucher, null, false)
        voucherInputLayout = voucherView?.findViewById<TextInputLayout>(R.id.text_wrapper)

        // This local value shadows the field of the same name for the rest of the method.
        val voucherView: View = voucherView ?: return
        val text = voucherView.findViewById<EditText>(R.id.text_input) ?: return

        voucherDialog = AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setTitle(resources.getString(R.string.discount_voucher))
                .setView(this.voucherView)
                .show()

        voucherView?.findViewById<ProgressBar>(com.ellenia.direto.R.id.loading)?.visibility = View.GONE

        val proceedButton = voucherView?.findViewById<Button>(com.ellenia.direto.R.id.btn_proceed)
        proceedButton?.text = context?.resources?.getString(R.string.use_voucher_code)

        val cancelButton = voucherView?.findViewById<Button>(com.ellenia.direto.R.id.btn_cancel)
        cancelButton?.text = context?.resources?.getString(R.string.cancel)

        voucherView?.findViewById<TextInputLayout>(com.ellenia.direto.R.id.text_wrapper)?.hint = context?.resources?.getString(R.string.voucher_code)

        // Clears the old error and shows the spinner. An empty code fails at once without calling
        // the presenter. Otherwise the code is validated for this store and brand, and the dialog
        // stays open so showVoucherError or onVoucherNotApplicable can act on it.
        proceedButton?.setOnClickListener {
            voucherInputLayout?.isErrorEnabled = false
            voucherInputLayout?.error = null
            this.voucherView?.findViewById<ProgressBar>(com.ellenia.direto.R.id.loading)?.visibility = View.VISIBLE
            ga3.logEvent("cart", "add_voucher")

            if (text.text.toString().isEmpty()) {
                this.voucherView?.findViewById<ProgressBar>(com.ellenia.direto.R.id.loading)?.visibility = View.GONE
                voucherInputLayout?.error = getString(R.string.invalid_voucher_code)
            } else {
                (presenter as ReviewOrderPresenterInterface).onValidateVoucherCode(mStoreId, AppSettings.default.brand, text.text.toString())
                // If the input method service is unavailable, the listener returns after
                // validation has already been requested.
                val imm: InputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return@setOnClickListener
                imm.hideSoftInputFromWindow(text.windowToken, 0)
            }
        }

        cancelButton?.setOnClickListener {
            hideKeyboardAndDismiss(this, text, voucherDialog)
        }

        // Unlike the proceed button, the keyboard's done action shows no spinner and closes the
        // dialog right after asking for validation. It returns true to consume only the done
        // action.
        voucherDialog?.findViewById<TextInputEditText>(com.ellenia.direto.R.id.text_input)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ga3.logEvent("cart", "add_voucher")

                if (text.text.toString().isEmpty()) {
                    voucherInputLayout?.error = getString(R.string.invalid_voucher_code)
                } else {
                    (presenter as ReviewOrderPresenterInterface).onValidateVoucherCode(mStoreId, AppSettings.default.brand, text.text.toString())
                    hideKeyboardAndDismiss(this, text, voucherDialog)
                }

                true
            } else {
                false
            }
        }

        // Once the input gains focus, the dialog window is set to keep the soft keyboard visible.
        text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                voucherDialog?.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    /**
     * Each checked option gets its own removal request carrying doNext. When nothing is checked,
     * doNext runs directly, so the follow-up is never skipped.
     */
    fun clearRadioButtons(doNext: () -> Unit) {
        if (voucher_radio.isChecked) (presenter as ReviewOrderPresenterInterface).onRemoveAppliedVoucher(mStoreId, doNext)
        if (loyalty_radio.isChecked) (presenter as ReviewOrderPresenterInterface).onRemoveAppliedLoyaltyProgram(mStoreId, doNext)
        if (mgm_radio.isChecked) (presenter as ReviewOrderPresenterInterface).onRemoveAppliedMemberGetMember(mStoreId, doNext)
        if (!voucher_radio.isChecked && !loyalty_radio.isChecked && !mgm_radio.isChecked) {
            doNext()
        }
    }

    /**
     * A blank or null restrictions text hides the restrictions line.
     */
    fun showVoucherApplied(message: String, discount: String?, restrictions: String?) {
        voucher_radio.isChecked = true
        showError(message)
        showVoucherPrize(discount, true)

        if (restrictions != null && restrictions!!.isNotBlank()) {
            voucher_restrictions.visibility = View.VISIBLE
            voucher_restrictions.text = restrictions
        } else {
            voucher_restrictions.visibility = View.GONE
        }
    }

    /**
     * When update is false, jumpDrawablesToCurrentState skips the radio button's check animation.
     * updateOptionsVisibility runs either way, because this row affects which voucher control
     * shows.
     */
    fun showVoucherPrize(prize: String?, update: Boolean) {
        if (!voucherDisabled) {
            mVoucherPrize = prize
            voucher_discount_container.visibility = View.VISIBLE
            voucher_discount.text = prize
        } else {
            voucher_discount_container.visibility = View.GONE
        }
        if (!update) voucher_radio.jumpDrawablesToCurrentState()

        updateOptionsVisibility()
    }

    /**
     * Unlike the voucher and member-get-member versions, this skips the animation when update is
     * true.
     */
    fun showLoyaltyPrize(prize: String, update: Boolean) {
        if (!loyaltyDisabled) {
            mLoyaltyAppliedDescription = prize
            loyalty_prize.text = prize
            loyalty_applied_container.visibility = View.VISIBLE
        } else {
            loyalty_applied_container.visibility = View.GONE
        }

        if (update) loyalty_radio.jumpDrawablesToCurrentState()
    }

    /**
     * The toolbar uses Color.parseColor and the tints use the parseColor extension on the same
     * string. The empty-cart view and the radio buttons use the app's default colour instead. The
     * edit buttons' text colour blends the store colour with white through ColorUtil, and
     * context!! requires an attached fragment.
     */
    fun setToolbarColor(color: String) {
        mColor = color
        toolbar.setBackgroundColor(Color.parseColor(mColor))

        val parsedColor = mColor.parseColor()

        finishButton.setBackgroundTint(parsedColor)
        empty_cart_icon.setColorFilter(AppSettings.default.color)

        empty_view_button.setBackgroundTint(AppSettings.default.color)
        empty_cart_icon.setBackgroundTint(AppSettings.default.color)

        val textColor = ColorUtil.blend(parsedColor, ContextCompat.getColor(context!!, R.color.white))

        listOf(change_user_name_button, change_address_button, change_schedule_button, change_order_info_button)
                .forEach { it?.setTextColor(textColor) }

        voucher_radio.setButtonTint(AppSettings.default.color)
        loyalty_radio.setButtonTint(AppSettings.default.color)
        mgm_radio.setButtonTint(AppSettings.default.color)
    }

    /**
     * Receiving a name counts as being logged in, which shows the name row.
     */
    fun showUserName(name: String) {
        mUserName = name
        mIsLogged = true
        updateUserNameContainer()
        user_name.text = mUserName
    }

    /**
     * The disabled flag means takeout, which shows a fixed label in place of any address. An empty
     * address shows a placeholder. The estimate is recomputed because takeout changes how it is
     * built.
     */
    fun showAddress(address: String, disabled: Boolean) {
        mAddress = address
        mIsTakeout = disabled
        this.address.text = if (mIsTakeout) {
            getString(R.string.delivery_method_takeout)
        } else {
            if (mAddress.isEmpty()) getString(R.string.address_not_provided) else mAddress
        }

        updateTimeEstimate()
    }

    /**
     * Showing the member-get-member button may switch the voucher control to its radio form.
     */
    fun showMemberGetMemberDescription(description: String) {
        mMemberGetMemberDescription = description

        member_get_member_description.text = description
        member_get_member_button.visibility = View.VISIBLE

        updateOptionsVisibility()
    }

    /**
     * The progressive notice is only ever shown here; this method never hides it.
     */
    fun showLoyaltyDescription(loyalty: String) {
        mLoyaltyDescription = loyalty

        loyalty_description.text = loyalty
        loyalty_button.visibility = View.VISIBLE
        if (progressiveFidelity) {
            loyalty_progressive_description.text = resources.getString(R.string.progressive_fidelity_advise)
            loyalty_progressive_description.visibility = View.VISIBLE
        }

        updateOptionsVisibility()
    }

    fun hideLoyalty() {
        loyalty_button.visibility = View.GONE

        updateOptionsVisibility()
    }

    fun showMemberGetMemberPrize(prize: String?, update: Boolean) {
        if (!memberGetMemberDisabled) {
            mMemberGetMemberPrize = prize
            member_get_member_discount_container.visibility = View.VISIBLE
            member_get_member_discount.text = prize
        } else {
            member_get_member_discount_container.visibility = View.GONE
        }
        if (!update) mgm_radio.jumpDrawablesToCurrentState()

        updateOptionsVisibility()
    }

    fun hideMemberGetMember() {
        member_get_member_button.visibility = View.GONE

        updateOptionsVisibility()
    }

    /**
     * When loyalty or member-get-member is offered, the voucher becomes one of the radio choices.
     * With neither, a plain voucher button shows instead.
     */
    private fun updateOptionsVisibility() {
        if (loyalty_button.visibility == View.VISIBLE || member_get_member_button.visibility == View.VISIBLE) {
            voucher_radio_button.visibility = View.VISIBLE
            voucher_button_container.visibility = View.GONE
        } else {
            voucher_radio_button.visibility = View.GONE
            voucher_button_container.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered and any showing dialog is dismissed before super.onDestroy(), so
        // neither outlives the fragment's teardown.
        broadcastReceiver?.let {
            LocalBroadcastManager.getInstance(appCompatActivity).unregisterReceiver(it)
        }

        alertDialog?.let { if (it.isShowing) it.dismiss() }

        super.onDestroy()
    }

    /**
     * Examples: minimum 20 and total 15 give BELOW_MINIMUM, while total 25 gives READY. Minimum 0
     * with total 0 still gives BELOW_MINIMUM, because the total must be at least 0.01. forceEnable
     * overrides both checks, and the result still renders as loading while cartLoading is true.
     */
    fun setFinishState(minimumOrder: Double, total: Double, forceEnable: Boolean) {
        mFinishButtonState = if ((total >= 0.01 && total >= minimumOrder) || forceEnable) {
            READY
        } else {
            BELOW_MINIMUM
        }
        mMinimumOrder = minimumOrder
        updateFinishButton()
    }

    /**
     * A minimum of 0 hides the card. Example: a minimum of 50 with a subtotal of 20 shows 30
     * remaining and a bar at 40. A subtotal at or above the minimum fills the bar to 100 with a
     * green check, and a subtotal of exactly 0 shows the minimum with an empty bar.
     */
    fun showFreeDeliveryProgress(minimumValue: Double, subtotal: Double) {
        if(minimumValue == 0.0) {
            free_delivery_progress_card.visibility = View.GONE
            return
        }
        free_delivery_minimum_value.text = minimumValue.formatCurrency()
        free_delivery_progress_card.visibility = View.VISIBLE
        when {
            subtotal >= minimumValue -> {
                free_delivery_value.text = minimumValue.formatCurrency()
                free_delivery_progress.text = Html.fromHtml(resources.getString(R.string.free_delivery_attained))
                free_delivery_progress.setTextColor(resources.getColor(R.color.light_green))
                check_outline.visibility = View.VISIBLE
                check_outline.setColorFilter(resources.getColor(R.color.light_green))
                free_delivery_progressbar.progress = 100
            }
            (subtotal == 0.0) -> {
                check_outline.visibility = View.GONE
                free_delivery_progress.text = Html.fromHtml(resources.getString(R.string.free_delivery_minimum_order, minimumValue.formatCurrency()))
                free_delivery_progress.setTextColor(resources.getColor(R.color.black))
                free_delivery_progressbar.progress = 0
            }
            else -> {
                check_outline.visibility = View.GONE
                val remaining = minimumValue - subtotal
                free_delivery_progress.text = Html.fromHtml(resources.getString(R.string.free_delivery_remaining_value, remaining.formatCurrency()))
                free_delivery_progress.setTextColor(resources.getColor(R.color.black))
                // The double is truncated by toInt, so a progress of 39.9 draws as 39.
                val progress = subtotal / minimumValue * 100
                free_delivery_progressbar.progress = progress.toInt()
            }
        }
    }

    fun showScheduledDescription(description: String?) {
        mScheduledDescription = description

        order_schedule_card.visibility = View.VISIBLE
        schedule.text = mScheduledDescription
    }

    fun hideScheduleCard() {
        order_schedule_card.visibility = View.GONE
    }

    fun showHiddenSchedule() {
        hidden_schedule_order_container.visibility = View.VISIBLE
    }

    fun hideHiddenSchedule() {
        hidden_schedule_order_container.visibility = View.GONE
    }

    /**
     * The invoice is saved even when its document is not displayed, so the document dialog still
     * pre-fills from it.
     */
    fun showInvoice(invoice: Invoice?) {
        mInvoice = invoice

        // A document is shown only for type 1 when the number is non-empty and has no "111" run.
        // A null number for type 1 counts as empty. Either way the container stays
        // visible, with empty text when nothing passes.
        if ((mInvoice?.isRegisteredInvoice == 1) &&
                !(invoice?.taxDocumentNumber.isNullOrEmpty()) &&
                !(invoice?.taxDocumentNumber?.contains("111") ?: false)) {
            invoice_document.text = SpannableStringBuilder(TextHelper.formatDocument(invoice?.taxDocumentNumber!!))
            invoice_document_container.visibility = View.VISIBLE
        } else {
            invoice_document.text = SpannableStringBuilder("")
            invoice_document_container.visibility = View.VISIBLE
        }
    }

    /**
     * The positive button always opens address selection. The takeout action behind the negative
     * button runs only when mHasTakeOut is true.
     */
    fun showNeedAddressModal() {
        val title: Int = if (mHasTakeOut) R.string.delivery_method else R.string.we_need_your_address
        val message: Int = if (mHasTakeOut) R.string.to_proceed_to_checkout_we_need_to_know_your_delivery_method else R.string.to_proceed_to_checkout_we_need_to_know_your_address
        val onNegativeOption: () -> Unit = { if (mHasTakeOut) selectTakeout(this) }

        AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.delivery_method_conventional, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    openAddressSelect()
                })
                .setNegativeButton(R.string.delivery_method_takeout, NeedAddressModalListener(onNegativeOption))
                .setCancelable(true)
                .show()
    }

    /**
     * Tapping an item logs it and opens the pizza screen when the item has a pizza, or the item
     * options screen otherwise. A new adapter is built on each call, and an empty list hides the
     * widget.
     */
    fun showUpsellItems(sponsored: List<Item>) {
        val onItemListener: (Item) -> Unit = {
            ga3.logEvent("cart", "view_upsell")

            val intent = if (it.pizza != null) {
                IntentsFactory.pizzaItemsIntent(activity, it)
            } else {
                IntentsFactory.itemOptionsIntent(activity, it)
            }

            startActivity(intent)
        }

        if (sponsored.isEmpty()) {
            upsell_widget.visibility = View.GONE
        } else {
            upsell_widget.visibility = View.VISIBLE
            val adapter = UpsellWidget.Adapter(onItemListener).apply { setItems(sponsored) }
            upsell_widget.recyclerView.adapter = adapter
        }
    }

    /**
     * These properties are aliases over broadcastReceiver and alertDialog, so reading or writing
     * either name touches the same field.
     */
    var receiver: BroadcastReceiver?
        get() = broadcastReceiver
        set(value) {
            broadcastReceiver = value
        }

    var loadingDialog: AlertDialog?
        get() = alertDialog
        set(value) {
            alertDialog = value
        }

    /**
     * Set by setVoucher and updateVoucherInfo; updateVoucherInfo(null) clears it.
     */
    var voucherCode: String? = null
    var voucherValue: String? = null
    var memberValue: String? = null
    var isShippingReward = false

    val dialog: AlertDialog? get() = voucherDialog

    fun setupCategories() = updateOptionsVisibility()

    fun setupUserInfo() = updateUserNameContainer()

    /**
     * A null user hides the name row and leaves the name and document fields as they were. A user
     * with no name shows an empty name but still counts as logged in.
     */
    fun updateUserInfo(user: User?) {
        if (user == null) {
            mIsLogged = false
            updateUserNameContainer()
            return
        }
        defaultDocument = user.document
        showUserName(user.name ?: "")
    }

    // The cart shows no phone.
    fun setUserPhone(phone: String) {
    }

    fun setLoyaltyName(name: String) {
        loyalty_description.text = name
    }

    fun setMemberGetMemberName(name: String) {
        member_get_member_description.text = name
    }

    fun setMemberLabel(label: String) = showMemberGetMemberDescription(label)

    fun showInvalidDiscountError() = showError(getString(R.string.active_discount_isnt_applied_for_this_order))

    /**
     * Falls back to an empty list when no business hours are known.
     */
    fun showStoreClosed(hasActiveBusinessHours: Boolean) {
        DialogHelper.showUnavailableDialog(this, hasActiveBusinessHours, mBusinessHours ?: arrayListOf(), ClosedStoreScheduleAction(this))
    }

    /**
     * The list is copied into an ArrayList so the saved field can hold it.
     */
    fun setBusinessHours(businessHours: List<BusinessHour>) {
        mBusinessHours = ArrayList(businessHours)
    }

    /**
     * The items of the order left unfinished go back in the cart; the cart observer then shows
     * them.
     */
    fun showDropOffItems(store: Store, response: DropOffResponse) {
        // Each drop-off item goes into the cart together with its properties. When the response
        // has no data, nothing is added but the refresh still runs.
        val repository = ItemWithPropertiesRepository()
        response.data?.dropOffItems?.forEach { repository.addToCart(ItemWithProperties(it, it.properties)) }
        DropOffCartRefresh(presenter as ReviewOrderPresenter, response).invoke(store)
    }

    fun hideInvoice() {
        invoice_document_container.visibility = View.GONE
    }

    /**
     * A missing title or code becomes an empty string.
     */
    fun showVoucher(discountText: String, voucher: Voucher) = setVoucher(voucher.title ?: "", voucher.code ?: "", discountText)

    /**
     * Checks the voucher radio and shows the prize with no animation.
     */
    fun setVoucher(title: String, code: String, discountText: String) {
        voucherCode = code
        voucher_radio.isChecked = true
        showVoucherPrize(discountText, false)
    }

    /**
     * ApplyVoucherSuccess runs first; then the snackbar and the prize row show the discount.
     */
    fun onVoucherApplied(voucher: Voucher, title: String, discountText: String, description: String?) {
        ApplyVoucherSuccess(voucher).invoke(this)
        showVoucherApplied(getString(R.string.discount_was_applied_to_your_cart, discountText), discountText, description)
    }

    /**
     * The voucher dialog is closed before the error appears in a snackbar.
     */
    fun onVoucherNotApplicable(title: String) {
        voucherDialog?.dismiss()
        showError(getString(R.string.voucher_not_applicable, title))
    }

    fun updateVoucherInfo(voucher: Voucher?) {
        voucherCode = voucher?.code
    }

    fun showVoucherMessage(message: String) = showVoucherError(message)

    /**
     * The saved prize is cleared at once, before the presenter finishes the removal.
     */
    fun clearVoucher() {
        mVoucherPrize = null
        (presenter as ReviewOrderPresenterInterface).onRemoveAppliedVoucher(mStoreId) { RemoveVoucherUiAction(this) }
    }

    /**
     * Removes whichever discount is applied, with no follow-up step.
     */
    fun resetSelection() = clearRadioButtons {}

    /**
     * Another voucher replaces the one the cart has.
     */
    fun applyVoucher(storeId: String?, previousVoucher: String?, newVoucher: String?) {
        // A null newVoucher does nothing.
        newVoucher?.let { (presenter as ReviewOrderPresenter).applyVoucher(it) }
    }

    /**
     * Yes runs onConfirm; no only closes the dialog.
     */
    fun showVoucherConfirmation(onConfirm: () -> Unit) {
        AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setMessage(R.string.replace_voucher_question)
                .setPositiveButton(R.string.yes, NeedAddressModalListener(onConfirm))
                .setNegativeButton(R.string.no, DismissListener)
                .show()
    }

    fun setDeliveryFeeNotes(notes: List<String>) {
        delivery_fee_notes.text = notes.joinToString("\n")
    }

    /**
     * Store notes overwrite the delivery fee notes in the same view, but only when they are
     * non-empty.
     */
    fun setStoreNotes(notes: String?) {
        if (!notes.isNullOrEmpty()) delivery_fee_notes.text = notes
    }

    /**
     * The total follows the presenter's rules (free delivery, discounts), whatever the parts given.
     */
    fun showTotal(deliveryFee: Double, amount: Double, fee: String?) {
        (presenter as ReviewOrderPresenter).safeUpdateTotal()
    }

    fun showDeliveryMinimum(minimum: Double, amount: Double) = setFinishState(minimum, amount, false)

    fun updateScheduleOption() = (presenter as ReviewOrderPresenter).setupScheduleOption()

    /**
     * Hides the schedule card and shows the collapsed schedule row, whose tap opens the scheduler.
     */
    fun onOrderNowEnabled() {
        hideScheduleCard()
        showHiddenSchedule()
    }

    /**
     * Removes the collapsed row and prompts the user to choose a schedule in the card.
     */
    fun onOrderNowDisabled() {
        hideHiddenSchedule()
        showScheduledDescription(getString(R.string.choose_your_schedule))
    }

    fun showOrderNowSelected() = hideScheduleCard()

    fun showScheduleDialog() = openScheduler()

    fun showScheduleOptions() = openScheduler()

    /**
     * Redraws the address and estimate from the saved fields.
     */
    fun refreshTakeoutOptions() = showAddress(mAddress, mIsTakeout)

    /**
     * Only the saved field changes; the shown text stays until the next showAddress.
     */
    fun resetAddress() {
        mAddress = ""
    }

    fun resetPayment() {
        mPaymentPreference = PAYMENT_ONLINE
    }

    fun resetVoucher() {
        mVoucherPrize = null
        RemoveVoucherUiAction(this)
    }

    fun hideLoadingDialog() = dismissAlertDialog()

    fun openPaymentMethods() {
        startActivityForResult(IntentsFactory.paymentMethodsIntent(activity), 200)
    }

    fun openAddressSelection() = openAddressSelect()

    fun showNewAddressForm() = openAddressSelect()

    fun closeDialog(input: EditText, dialog: AlertDialog) = hideKeyboardAndDismiss(this, input, dialog)

    override val snackLayout: View? get() = coordinatorLayout

    /**
     * Constants and listeners live here as lambdas that take the fragment as a parameter, so none
     * of them holds a fragment of its own.
     */
    companion object {
        @JvmStatic private val KEY_BUSINESS_HOUR = "business_hour"
        @JvmStatic private val KEY_DROPOFF_ID = "dropoff_id"
        @JvmStatic private val KEY_VOUCHER_CODE = "voucher_code"
        /**
         * These three states are stored in mFinishButtonState. BELOW_MINIMUM is public so code
         * outside this class can compare against it.
         */
        @JvmStatic private val LOADING = 1
        @JvmStatic val BELOW_MINIMUM = 2
        @JvmStatic private val READY = 3
        @JvmStatic val PAYMENT_ONLINE = 0
        @JvmStatic val PAYMENT_OFFLINE = 1

        private fun clearRadioButtons(fragment: ReviewOrderFragment, doNext: () -> Unit) = fragment.clearRadioButtons(doNext)
        /**
         * Clears every checked discount and does nothing afterwards.
         */
        private val uncheckRadioButtons: (fragment: ReviewOrderFragment) -> Unit = { clearRadioButtons(it) { } }

        /**
         * Used by the payment error dialog and closes it.
         */
        private val dismissListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        val onClickVoucher: (fragment: ReviewOrderFragment) -> Unit = { it.showVoucherDialog() }

        /**
         * Sets the presenter's isDeliveryFree before branching. A checked voucher is removed. When
         * progressive fidelity has loyalty applied and the presenter is not initialized, a
         * confirmation decides what happens. Otherwise the other discounts are cleared and the
         * voucher dialog opens.
         */
        val onClickRadioVoucher: (fragment: ReviewOrderFragment) -> Unit = {
            ga3.logEvent("cart", "add_mgm")
            (it.presenter as ReviewOrderPresenter).isDeliveryFree = true
            if (it.voucher_radio.isChecked) {
                (it.presenter as ReviewOrderPresenterInterface).onRemoveAppliedVoucher(it.mStoreId) {}
            }
            else if (it.progressiveFidelity && it.loyalty_radio.isChecked && !(it.presenter as ReviewOrderPresenter).isInitialized) {
                it.context?.let { context ->
                    AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                            .setTitle("")
                            .setMessage(R.string.progressive_fidelity_warning)
                            .setPositiveButton(R.string.yes, RadioVoucherConfirmClickListener(it))
                            .setNeutralButton(R.string.no, RadioVoucherCancelClickListener(it))
                            .show()
                }
            } else {
                uncheckRadioButtons(it)
                it.showVoucherDialog()
            }
        }

        /**
         * Builds EditCartFragment and shows it as a dialog in the child fragment manager, under
         * its own tag.
         */
        val onClickEditCart = { fragment: ReviewOrderFragment ->
            ga3.logEvent("cart", "edit")
            Fragment.instantiate(fragment.appCompatActivity, EditCartFragment::class.java.name)
                    .also {
                        (it as EditCartFragment).show(fragment.childFragmentManager, it.tag)
                    }
        }

        /**
         * Tapping a checked loyalty option removes it, after confirmation in the progressive,
         * uninitialized case. Tapping an unchecked one clears the other discounts and then applies
         * loyalty for this store.
         */
        val onClickLoyalty = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "add_loyalty")
            (it.presenter as ReviewOrderPresenter).isDeliveryFree = true
            if (it.loyalty_radio.isChecked) {
                if (it.progressiveFidelity && !(it.presenter as ReviewOrderPresenter).isInitialized) {
                    it.context?.let { context ->
                        AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                                .setTitle("")
                                .setMessage(R.string.progressive_fidelity_warning)
                                .setPositiveButton(R.string.yes, LoyaltyConfirmClickListener(it))
                                .setNeutralButton(R.string.no, LoyaltyCancelClickListener(it))
                                .show()
                    }
                } else {
                    uncheckRadioButtons(it)
                    (it.presenter as ReviewOrderPresenterInterface).onRemoveAppliedLoyaltyProgram(it.mStoreId) {}
                }
            } else {
                uncheckRadioButtons(it)
                (it.presenter as ReviewOrderPresenterInterface).onApplyLoyaltyProgram(it.mStoreId)
            }
        }

        /**
         * An unchecked member-get-member option is applied after the others are cleared, or after
         * confirmation when progressive loyalty is applied and the presenter is not initialized. A
         * checked one is removed.
         */
        val onClickMemberGetMember = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "add_mgm")
            (it.presenter as ReviewOrderPresenter).isDeliveryFree = true
            if (!it.mgm_radio.isChecked) {
                if (it.progressiveFidelity && it.loyalty_radio.isChecked && !(it.presenter as ReviewOrderPresenter).isInitialized) {
                    it.context?.let { context ->
                        AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                                .setTitle("")
                                .setMessage(R.string.progressive_fidelity_warning)
                                .setPositiveButton(R.string.yes, MemberGetMemberConfirmClickListener(it))
                                .setNeutralButton(R.string.no, MemberGetMemberCancelClickListener(it))
                                .show()
                    }
                } else {
                    uncheckRadioButtons(it)
                    (it.presenter as ReviewOrderPresenterInterface).onApplyMemberGetMember(it.mStoreId)
                }
            } else {
                (it.presenter as ReviewOrderPresenterInterface).onRemoveAppliedMemberGetMember(it.mStoreId) {}
            }
        }

        val onClickSetSchedule = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "set_schedule")
            it.openScheduler()
        }

        /**
         * The positive button gets a null listener, and its own click listener is set only after
         * show(), because getButton returns the button only then. That listener replaces the
         * default one, so the dialog stays open until the confirm listener closes it.
         */
        val onClickOrderNotes = { it: ReviewOrderFragment ->
            val dialogView = LayoutInflater.from(it.context).inflate(R.layout.dialog_change_order_notes, null, false)
            val orderNotesInput = dialogView.findViewById<EditText>(com.ellenia.direto.R.id.order_notes_input)
            val value = it.order_notes.text
            orderNotesInput.setText(value ?: "")

            val dialog = AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setTitle(it.resources.getString(R.string.notes_about_your_order))
                    .setView(dialogView)
                    .setPositiveButton(it.resources.getString(R.string.change), null)
                    .setNegativeButton(it.resources.getString(R.string.cancel), DialogInterface.OnClickListener { di, _ -> hideKeyboardAndDismiss(it, orderNotesInput, di) })
                    .show()

            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(OrderNotesConfirmClickListener(it, orderNotesInput, dialog))
            orderNotesInput.setOnFocusChangeListener(OrderNotesFocusListener(dialog))
        }

        /**
         * Pre-fills the saved invoice number, or the user's default document, and applies the
         * input's mask before the dialog opens.
         */
        val onClickInvoiceDocument = { it: ReviewOrderFragment ->
            val dialogView = LayoutInflater.from(it.context).inflate(R.layout.dialog_change_invoice_document, null, false)
            val document = dialogView.findViewById<CpfOrCnpjInput>(R.id.document)
            val documentWrapper = dialogView.findViewById<TextInputLayout>(R.id.name_wrapper)
            document.setText(it.mInvoice?.taxDocumentNumber ?: it.defaultDocument)
            document.applyMask()

            val dialog = AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setTitle(it.resources.getString(R.string.invoice_document))
                    .setView(dialogView)
                    .setPositiveButton(it.resources.getString(R.string.change), null)
                    .setNegativeButton(it.resources.getString(R.string.cancel), DialogInterface.OnClickListener { di, _ -> hideKeyboardAndDismiss(it, document, di) })
                    .show()

            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(InvoiceDocumentConfirmClickListener(it, document, documentWrapper, dialog))
            document.onFocusChangeListener = InvoiceDocumentFocusListener(dialog)
        }

        /**
         * Pre-fills the current name. The confirm listener gets the wrapper so it can show an
         * error on it.
         */
        val onClickChangeUserName = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "view_name")
            val dialogView = LayoutInflater.from(it.context).inflate(R.layout.dialog_change_name, null, false)
            val nameEditText = dialogView.findViewById<EditText>(R.id.name)
            val nameWrapper = dialogView.findViewById<TextInputLayout>(R.id.name_wrapper)
            nameEditText.setText(it.mUserName)

            val dialog = AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setTitle(it.resources.getString(R.string.change_name))
                    .setView(dialogView)
                    .setPositiveButton(it.resources.getString(R.string.change), null)
                    .setNegativeButton(it.resources.getString(R.string.cancel), DialogInterface.OnClickListener { di, _ -> hideKeyboardAndDismiss(it, nameEditText, di) })
                    .show()

            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ChangeUserNameConfirmClickListener(it, nameEditText, nameWrapper, dialog))
            nameEditText.setOnFocusChangeListener(ChangeUserNameFocusListener(dialog))
        }

        /**
         * With takeout on offer, the user first chooses a delivery method. Conventional goes
         * through ChangeAddressFirstClickListener, and takeout saves a takeout address. Without
         * takeout, address selection opens directly.
         */
        val onClickChangeAddress = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "view_address")
            ga3.logEvent("address", "view")
            if (it.mHasTakeOut) {
                AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                        .setTitle(R.string.delivery_method)
                        .setMessage(R.string.delivery_method_description)
                        .setPositiveButton(R.string.delivery_method_conventional, ChangeAddressFirstClickListener(it))
                        .setNegativeButton(R.string.delivery_method_takeout, NeedAddressModalListener { selectTakeout(it) })
                        .setCancelable(true)
                        .show()
            } else {
                it.openAddressSelect()
            }
        }

        val onClickChangeSchedule = { it: ReviewOrderFragment ->
            ga3.logEvent("cart", "set_schedule")
            (it.presenter as ReviewOrderPresenter).onChangeSchedule()
        }

        /**
         * Any state other than BELOW_MINIMUM proceeds only when business hours are known.
         * Otherwise it logs an error and shows a generic message. Below the minimum, a dialog
         * shows the formatted minimum order.
         */
        val onClickPayment = { it: ReviewOrderFragment ->
            if (it.mFinishButtonState != BELOW_MINIMUM) {
                val businessHours = it.mBusinessHours
                if (businessHours != null && !businessHours.isEmpty()) {
                    (it.presenter as ReviewOrderPresenter).onAboutToGoToPayment(it.mPaymentPreference)
                } else {
                    Timber.e(Throwable(), "null or empty business hours")
                    val errorMessage = it.getString(R.string.generic_error)
                    it.showError(errorMessage)
                }
            } else {
                AlertDialog.Builder(it.appCompatActivity, R.style.DeliveryAlertDialog)
                        .setMessage(it.getString(R.string.minimum_order_description, it.mMinimumOrder.formatCurrency()))
                        .setPositiveButton(R.string.ok, DismissListener)
                        .setCancelable(true)
                        .show()
            }
        }

        /**
         * The cast throws if the parent fragment is not a StoreParentFragment.
         */
        val onClickMenuTab = { it: ReviewOrderFragment ->
            (it.parentFragment as StoreParentFragment).selectMenuTab()
        }

        /**
         * The keyboard is hidden using the input's window token. A null dialog still gets the
         * keyboard hidden.
         */
        fun hideKeyboardAndDismiss(fragment: ReviewOrderFragment, text: EditText, di: DialogInterface?) {
            val imm = fragment.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(text.windowToken, 0)
            di?.dismiss()
        }

        /**
         * Saving an Address with isTakeout = 1 is what switches the order to takeout.
         */
        fun selectTakeout(fragment: ReviewOrderFragment) {
            ga3.logEvent("address", "select_takeout")
            (fragment.presenter as ReviewOrderPresenter).saveAddress(Address(isTakeout = 1))
        }
    }
}
