/*
 * Shows one store's menu as a list and keeps the toolbar, options menu, more-info dialog, alert
 * banner and free-delivery footer in step with it, passing user actions to a StorePresenter.
 * onCreate must run first: it resolves the store code, starts loading and creates the
 * business-hours subject, and setupViews then builds the adapter that most later calls use with
 * !!. Three BehaviorSubjects let callers ask for the options menu, loaded categories or business
 * hours before they exist, and run once those arrive. Screens started for a result report back
 * through onActivityResult, which often runs a pending action stored beforehand.
 */
package com.ellenia.direto.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BaseTransientBottomBar
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.text.HtmlCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.onAnimationEnd
import com.ellenia.direto.extensions.parseIsoDateTime
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.runDelayed
import com.ellenia.direto.extensions.getPathSegmentFromLink
import com.ellenia.direto.extensions.isAppLink
import com.ellenia.direto.extensions.applyBackground
import com.ellenia.direto.extensions.applyBackgroundColor
import com.ellenia.direto.extensions.setElevation
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.direto.helpers.VersionHelper
import com.ellenia.direto.interfaces.BottomNavigationInterface
import com.ellenia.direto.interfaces.ItemFragmentInterface
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.ClosedStoreDialogAction
import com.ellenia.direto.presenters.DeliveryFeeTimeAction
import com.ellenia.direto.presenters.ErrorMessageAction
import com.ellenia.direto.presenters.MenuTitleAction
import com.ellenia.direto.presenters.SearchMenuAction
import com.ellenia.direto.presenters.SelectContentLogger
import com.ellenia.direto.presenters.ShowSearchLoadingAction
import com.ellenia.direto.presenters.StoreInfoBinder
import com.ellenia.direto.presenters.StorePresenter
import com.ellenia.direto.presenters.UserMessageObserver
import com.ellenia.direto.presenters.VoucherMessageAction
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.SurveyGoodRatingDetector
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.TimeFrame
import com.ellenia.filetDoChef.R

import com.google.firebase.analytics.FirebaseAnalytics

import icepick.State

import kotlinx.android.synthetic.main.fragment_store.*

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Its presenter is the StorePresenter made in createPresenter. onItemClick and onAddressAction are
 * the overrides that serve the item and tab interfaces.
 */
class StoreFragment : BasePresenterFragment(), ItemFragmentInterface, NavigationTabInterface {
    /**
     * Set in onCreate. setupViews passes it to MenuAdapter with !!, so onCreate must run before
     * setupViews.
     */
    var analytics: Analytics? = null
    /**
     * The last selected address delivered to the more-info dialog's callbacks. The dialog reads it
     * to decide whether to show the address row.
     */
    var address: Address? = null
    /**
     * Holds the snackbar from the latest showError call. Each call replaces it.
     */
    private var mSnackbar: Snackbar? = null

    /**
     * Created in setupViews. The scroll callbacks in onActivityResult use it with !!.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * The more-info dialog now on screen, if any. A new one dismisses the old one first, and
     * onClickDeliveryFeeOnMoreInfoDialog dismisses it before asking for a delivery method.
     */
    private var mMoreInfoDialog: Dialog? = null

    /**
     * Scroll requests from onActivityResult subscribe here. A BehaviorSubject gives a new
     * subscriber its latest value at once, so a scroll asked for after the categories have loaded
     * runs immediately. It is also exposed as categoriesLoaded.
     */
    val mScrollSubject = BehaviorSubject.create<Boolean>()

    /**
     * Passed to the delivery-areas map. In the more-info dialog, while this is true and no address
     * is known, the address row is hidden.
     */
    var mIsDeliveryAvailable = true

    var freeDeliveryProgressClosed = false

    //menu
    private val mMenuSubject: BehaviorSubject<Menu> = BehaviorSubject.create()

    /**
     * Drives the toolbar's fade: it turns transparent over the store header and opaque once the
     * header is scrolled off.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // When VersionHelper.Honeycomb() is false, the scroll delta goes to the parent
            // fragment, which must implement BottomNavigationInterface or the cast throws.
            if (!VersionHelper.Honeycomb()) {
                (parentFragment as BottomNavigationInterface).selectTab(dy)
            }

            val layoutManager = menuRecyclerView.layoutManager as LinearLayoutManager
            // The alpha is computed only while the first row, the header, is still visible. Any
            // later first row means the toolbar is fully opaque.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                if (menuRecyclerView.computeVerticalScrollOffset() > 0) {
                    // Example: a header 400 px high scrolled by 100 px gives alpha 0.25. At 600 px
                    // it gives 1.5, which is clamped to 1. A header of height 0 gives Infinity,
                    // which is also clamped to 1.
                    val scroll = menuRecyclerView.computeVerticalScrollOffset().toFloat()
                    // Toolbar fades in while the store header scrolls away
                    var alpha = scroll / menuAdapter!!.header.height

                    if (alpha > 1) {
                        alpha = 1F
                    } else if (alpha < 0) {
                        alpha = 0F
                    }
                    updateToolbarAlpha(alpha)
                } else {
                    // At offset 0 the header is fully in view, so the toolbar is fully
                    // transparent.
                    updateToolbarAlpha(0F)
                }
            } else {
                updateToolbarAlpha(1F)
            }
        }
    }

    /**
     * The same coordinator layout that showError anchors its snackbar to.
     */
    fun getAnchorView(): View {
        return coordinator_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, so the presenter holds the arguments and launch intent before anything
        // loads.
        requireStorePresenter().initializeBundle(arguments, appCompatActivity.intent)
        // mStoreId is an @State field, so it holds a value here only if it was restored or set
        // beforehand. When it does, it is written to preferences under "store_id".
        if (mStoreId != null) {
            AppPreferences.instance.putLong("store_id", mStoreId!!)
        }
        // activity!! throws if the fragment is not attached.
        analytics = Analytics.create(activity!!)
        val bundle = arguments
       // Picks the id used only for the analytics event. A non-zero "active_store" wins; otherwise
       // the parcelled store's id; otherwise 0. Example: active_store 42 logs "42", and neither
       // key logs "0".
       var storeId = if (bundle != null && bundle.getLong("active_store") != 0L) {
            (bundle.getLong("active_store"))
        } else if (bundle?.getParcelable<Store>("store") != null) {
            bundle.getParcelable<Store>("store")!!.id
        } else {
            0L
        }
        val storeIdLog = storeId.toString()
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, storeIdLog)
        // Logs "view_item_list" with the store id as the item category.
        analytics!!.firebaseAnalytics.logEvent("view_item_list",params)

        // Created here, so setBusinessHours and openSchedule, which use it with !!, need onCreate
        // to have run.
        mBusinessHoursSubject = BehaviorSubject.create()

        // Business hours restored from saved state are published at once, so a pending
        // openSchedule proceeds without waiting for a reload.
        if (mBusinessHours != null) {
            mBusinessHoursSubject!!.onNext(mBusinessHours)
        }

        // Without arguments, loading continues only for a link of the app or its site, or an intent
        // that carries "dropoff_id"; any other launch stops here before a store is loaded.
        if (arguments == null) {
            if (!appCompatActivity.intent.isAppLink()
                    && !appCompatActivity.intent.hasExtra("dropoff_id")) {
                return
            }
        }

        // Resolves the store code in three steps. It starts with the app-wide default. A non-empty
        // "store_encoded" argument replaces it. If the code is still blank, the path segment of
        // the launch link is used. Example: default "a" with argument "b" gives "b".
        var storeCode: String? = AppSettings.default.store
        // With null arguments the safe calls yield null, which isNullOrEmpty treats as empty, so
        // the default stays.
        if (!arguments?.getString("store_encoded", "").isNullOrEmpty()) {
            storeCode = arguments?.getString("store_encoded", "")
        }

        if(storeCode.isNullOrBlank()){
            storeCode = appCompatActivity.intent.getPathSegmentFromLink()
        }

        // Written back, so later readers such as openScheduleSelection see the code this fragment
        // loaded.
        AppSettings.default.store  = storeCode


        // A store is loaded only when a non-empty code was found. Otherwise the presenter gets no
        // load request from here.
        if(!storeCode.isNullOrEmpty()){
            requireStorePresenter().loadStore(storeCode)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_store, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.store_menu, menu)

        if (menu != null) {
            // Re-applies the saved flag, because a re-created menu starts from the XML defaults.
            menu.findItem(R.id.more_info).isVisible = mShowMoreInfo

            // When no store is fixed in settings, "other stores" is shown, and it and "more info"
            // go to the overflow rather than the bar.
            if (AppSettings.default.storeUnset) {
                menu.findItem(R.id.other_stores).isVisible = true
                menu.findItem(R.id.more_info).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                menu.findItem(R.id.other_stores).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }

        // showNavigationAboutUs subscribes to mMenuSubject. The onNext below then delivers this
        // menu to it, so the about-us entry becomes visible.
        if (mShowAboutUs) {
            showNavigationAboutUs()
        }

        // Publishes the menu so every waiting whenOptionsMenuIsCreated callback runs against it.
        mMenuSubject.onNext(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The subscription is not disposed here, so the callback runs for the current menu and for
     * every menu created later.
     */
    fun whenOptionsMenuIsCreated(subscriber: (menu:Menu) ->Unit) {
        mMenuSubject.subscribe(object : OnNextSubscriber<Menu>() {
            override fun onNext(menu: Menu) {
                subscriber(menu)
            }
        })
    }

    fun addItemToCart(item: Item) {
        requireStorePresenter().addItemToCart(item)
    }

    /**
     * Every branch falls through to super, so the returned value is the superclass's, even for
     * items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.about_us -> {
                ga3.logEvent("view_more", "about")
                startActivity(IntentsFactory.aboutUsIntent(activity))
            }
            R.id.delivery_areas -> {
                ga3.logEvent("view_more", "delivery_areas")
                // Without Play Services the map is not opened and the tap has no visible effect.
                if (DeliveryApplication.getInstance().isPlayServicesAvailable) {
                    startActivity(IntentsFactory.deliveryFeesMapIntent(context, mIsDeliveryAvailable))
                }
            }
            R.id.more_info -> {
                ga3.logEvent("view_more", "info")
                showMoreInfoDialog()
            }
            R.id.notifications -> {
                // Opened for a result so that, on return, the notifications icon is reset to the
                // plain one.
                startActivityForResult(IntentsFactory.notificationsIntent(activity), REQUEST_GO_TO_NOTIFICATION)
            }
            R.id.other_stores -> {
                ga3.logEvent("view_more", "stores")
                startActivity(IntentsFactory.brandPermissionIntent(activity, true))
            }
            R.id.search -> {
                ga3.logEvent("menu", "search")
                requireStorePresenter().promptSearch()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not RESULT_OK, or that carries no data, is ignored. A category is
        // checked before an item, so if both are present only the category is used.
        if (requestCode == REQUEST_SCROLL_TO_CATEGORY_OR_ITEM) {
            if (resultCode != Activity.RESULT_OK) return
            if (data == null) return

            val category = data.getParcelableExtra<Category>("category")
            if (category != null) {
                // Waits on mScrollSubject, so the scroll happens only after the categories are
                // loaded and the adapter can give a position. The category then flashes 300 ms
                // later.
                mScrollSubject.subscribe(object : OnNextSubscriber<Boolean>() {
                    override fun onNext(ready: Boolean) {
                        val position = menuAdapter!!.getCategoryPosition(category)
                        layoutManager!!.scrollToPositionWithOffset(position, 0)
                        flashCategoryAtPosition(this@StoreFragment, position)
                    }
                })
                return
            }

            val item = data.getParcelableExtra<Item>("item")
            if (item != null) {
                // Same wait as for a category. The list scrolls to the item and the item is then
                // added to the cart through the presenter.
                mScrollSubject.subscribe(object : OnNextSubscriber<Boolean>() {
                    override fun onNext(ready: Boolean) {
                        val position = menuAdapter!!.getItemPosition(item)
                        layoutManager!!.scrollToPositionWithOffset(position, 0)
                        addItemToCart(item)
                    }
                })
                return
            }
        } else if (requestCode == REQUEST_GET_ITEM_OPTIONS) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the item remembered by openItemOptions. If there is none, the name argument
                // is null.
                val resultMessage =
                        resources.getString(R.string.added_to_cart, mItemBeforeRequestingItemOption?.name)
                showError(resultMessage)
            }
        } else if (requestCode == REQUEST_GET_ADDRESS) {
            // A null result does nothing. Otherwise the chosen address goes to the presenter, and
            // the action saved by requestAddress runs.
            data?.let {
                requireStorePresenter().changeAddress(it.getParcelableExtra(AddressParentFragment.resultAddressKey))
                runPendingAction(mMethodToCallAfterGotAddress)
            }
        } else if (requestCode == REQUEST_GO_TO_NOTIFICATION) {
            // The notifications screen was visited, so the icon is reset on the current menu and
            // on any re-created one.
            whenOptionsMenuIsCreated { menu ->
                menu.findItem(R.id.notifications).setIcon(R.drawable.ic_notifications)
            }
        } else if (requestCode == REQUEST_GET_SCHEDULE) {
            if (data != null) {
                val scheduledText = data.getStringExtra("resultSchedule")
                // An unparsable or missing date ends the handling silently. A valid one becomes
                // the schedule, and the delivery fee is recalculated.
                val scheduledDate = scheduledText.parseIsoDateTime() ?: return
                with(requireStorePresenter()) {
                    setScheduleDate(scheduledDate)
                    calculateDeliveryFee()
                }
            }
        } else if (requestCode == REQUEST_GET_SCHEDULE_TO_CALCULATE_FEE) {
            if (data != null) {
                val scheduledText = data.getStringExtra("resultSchedule")
                val scheduledDate = scheduledText.parseIsoDateTime() ?: return
                with(requireStorePresenter()) {
                    setScheduleDate(scheduledDate)
                    // The item saved by onMenuClickWhenClosed is selected once a time is chosen.
                    // Without one, return@with skips selectItem.
                    val item = pendingItem ?: return@with
                    selectItem(item)
                }
            }
        }
    }

    /**
     * Maps the ACTION_* codes to their actions. Any other value, including the default 0, does
     * nothing.
     */
    private fun runPendingAction(pendingAction: Int) {
        when (pendingAction) {
            ACTION_SHOW_MORE_INFO -> showMoreInfoDialog()
            ACTION_OPEN_ITEM -> mSelectedItem?.let { openItemOptions(this, it) }
            ACTION_OPEN_SCHEDULE -> openSchedule()
        }
    }

    @SuppressLint("InflateParams")
    private fun showMoreInfoDialog() {
        val inflater = LayoutInflater.from(appCompatActivity)
        val layout = inflater.inflate(R.layout.more_info_dialog, null, false)

        val deliveryFee = layout.findViewById<View>(R.id.delivery_fee) as TextView
        val deliveryFeeContainer = layout.findViewById<View>(R.id.delivery_fee_container)
        val calculate = layout.findViewById<View>(R.id.calculate)
        // Hidden by default. Only the no-address case of the last branch below shows it.
        calculate.visibility = View.GONE

        // The fee row has three cases. Non-empty free-delivery text is shown as is. A reliable
        // cheapest fee comes next. Otherwise the selected address's fee is shown, or a button to
        // pick an address.
        if (TextHelper.firstNonEmpty(mFreeDeliveryText, "").isNotEmpty()) {
            deliveryFee.text = mFreeDeliveryText
        } else if (mReliableCheapestDeliveryFee == true) {
            // With a reliable cheapest fee, the row first reads "starting at" that fee. A known
            // address replaces it with "free" or the address's own fee. A null cheapest fee hides
            // the row.
            if (mCheapestDeliveryFee != null) {
                requireStorePresenter().getSelectedAddress(object : OnNextSubscriber<Address?>() {
                    override fun onNext(selectedAddress: Address?) {
                        var fee = getString(R.string.starting_at_x, TextHelper.formatCurrency(appCompatActivity, mCheapestDeliveryFee))
                        if (selectedAddress != null) {
                            address = selectedAddress
                            fee = if (selectedAddress.hasFreeDelivery()) {
                                getString(R.string.free)
                            } else {
                                // A missing fee or a missing fee value shows "not specified".
                                selectedAddress.deliveryFee?.let { it.value?.let { value -> value.formatCurrency() } }
                                        ?: getString(R.string.not_specified)
                            }
                        }
                        deliveryFee.text = fee
                    }
                })
            } else {
                deliveryFeeContainer.visibility = View.GONE
            }
        } else {
            requireStorePresenter().getSelectedAddress(object : OnNextSubscriber<Address?>() {
                override fun onNext(selectedAddress: Address?) {
                    // With no address, the button leads to the delivery-method choice. Its pending
                    // action reopens this dialog afterwards.
                    if (selectedAddress == null) {
                        calculate.visibility = View.VISIBLE
                        calculate.setOnClickListener { onClickDeliveryFeeOnMoreInfoDialog(this@StoreFragment) }
                    } else {
                        address = selectedAddress
                        deliveryFee.text = selectedAddress.deliveryFee?.value?.formatCurrency()
                                ?: getString(R.string.not_specified)
                    }
                }
            })
        }

        // Reads the address field as it is at this point. The callbacks above change it only when
        // they run.
        if (address == null && mIsDeliveryAvailable) {
            layout.findViewById<View>(R.id.address).visibility = View.GONE
            layout.findViewById<View>(R.id.address_icon).visibility = View.GONE
        } else {
            layout.findViewById<View>(R.id.address).visibility = View.VISIBLE
            layout.findViewById<View>(R.id.address_icon).visibility = View.VISIBLE
            (layout.findViewById<View>(R.id.address) as TextView).text =
                    TextHelper.firstNonEmpty(address?.label, address?.fullAddress())
        }

        // Stores that take only scheduled orders hide the waiting-time row. Otherwise the wait
        // range is formatted, and a missing minimum or maximum counts as 0.
        if (mOnlyScheduledOrders) {
            layout.findViewById<View>(R.id.waiting_time_icon).visibility = View.GONE
            layout.findViewById<View>(R.id.waiting_time_label).visibility = View.GONE
            layout.findViewById<View>(R.id.additional_info).visibility = View.GONE
        } else {
            (layout.findViewById<View>(R.id.additional_info) as TextView).text =
                    TimeFrame(mMinWait ?: 0, mMaxWait ?: 0).format()
        }

        // The phone row and its icon and label are hidden when the formatted phone is empty.
        val formattedPhone = TextHelper.firstNonEmpty(mFormattedPhone)
        if (formattedPhone.isEmpty()) {
            layout.findViewById<View>(R.id.phone_icon).visibility = View.GONE
            layout.findViewById<View>(R.id.phone_label).visibility = View.GONE
            layout.findViewById<View>(R.id.phone).visibility = View.GONE
        } else {
            (layout.findViewById<View>(R.id.phone) as TextView).text = mFormattedPhone
        }

        // Closes an earlier instance so that only one more-info dialog is open.
        if (mMoreInfoDialog != null && mMoreInfoDialog!!.isShowing) {
            mMoreInfoDialog!!.dismiss()
        }

        mMoreInfoDialog = AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setTitle(R.string.more_info)
                .setView(layout)
                .setPositiveButton(R.string.ok, { dialog, _ -> dialog.dismiss() })
                .setCancelable(true)
                .show()
    }

    /**
     * Stores the pending action before launching, because onActivityResult reads it when the
     * address comes back.
     */
    fun requestAddress(methodToCallAfterGotAddress: Int) {
        val intent = IntentsFactory.addressIntent(activity, false)
        mMethodToCallAfterGotAddress = methodToCallAfterGotAddress
        startActivityForResult(intent, REQUEST_GET_ADDRESS)
    }

    override fun createPresenter(): BasePresenter {
        return StorePresenter()
    }

    /**
     * Each time this tab's menu becomes visible, the fragment's toolbar is made the action bar
     * again, through whenInitialized.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
           whenInitialized { appCompatActivity.setSupportActionBar(toolbar) }
        }
    }

    override fun setupViews() {
        menuAdapter = MenuAdapter(this, menuRecyclerView, analytics!!)
        menuRecyclerView.setAdapter(menuAdapter)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        menuRecyclerView.setLayoutManager(layoutManager)
        // With no item animator, RecyclerView shows changes without animation.
        menuRecyclerView.setItemAnimator(null)

        val typedValue = TypedValue()
        // Pulls the list up by the action-bar height, so the header starts under the toolbar.
        // Example: 56 dp at density 3 gives a top margin of -168 px.
        if (activity!!.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            val actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val layoutParams = menuRecyclerView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.topMargin = -actionBarSize
        }

        val scrollListener = mScrollListener
        menuRecyclerView.addOnScrollListener(scrollListener)

        // A load still counted from saved state shows the loading state again on the new views.
        if (mIsLoading > 0) {
            menuAdapter!!.showLoading()
        }

        // The list starts at its top, so the toolbar starts transparent.
        updateToolbarAlpha(0f)

        // The footer starts hidden. Its close button hides it and sets the flag that keeps it
        // hidden.
        free_delivery_progress_footer.visibility = View.GONE
        button_close.setOnClickListener {
            freeDeliveryProgressClosed = true
            free_delivery_progress_footer.visibility = View.GONE
        }

        // If SurveyGoodRatingDetector says so, asks once per setup whether the user wants to
        // review. Only the positive button does more than dismiss.
        if (SurveyGoodRatingDetector.shouldAskToReview()) {
            AlertDialog.Builder(activity!!, R.style.DeliveryAlertDialog)
                .setMessage(R.string.would_you_like_to_review_us)
                .setPositiveButton(R.string.sure, ReviewDialogClickListener(this))
                    .setNegativeButton(R.string.not_now, { dialog, _ -> dialog.dismiss() })
                .show()
        }
    }

    /**
     * Loads are counted. The adapter hides its loading state only when the count returns to 0.
     * Example: two showLoading calls and one hideLoading leave it showing.
     */
    override fun showLoading() {
        mIsLoading++
        menuAdapter!!.showLoading()
    }

    override fun hideLoading() {
        mIsLoading--
        if (mIsLoading == 0) {
            menuAdapter!!.hideLoading()
        }
    }

    /**
     * The flag lets onCreateOptionsMenu keep the entry visible on re-created menus.
     */
    fun showMoreInfoOption() {
        mShowMoreInfo = true
        whenOptionsMenuIsCreated { menu -> menu.findItem(R.id.more_info).isVisible = true }
    }

    fun setBusinessHours(stateOpen: Boolean, stateSchedule: Boolean, storeStatus: String, businessHours: List<BusinessHour>) {
        // When sForceOpenNow is true, the store is shown as open and its status text reads "open
        // until 23:00", whatever the inputs say.
        mIsOpenNow = stateOpen || sForceOpenNow

        // Copies the list into the field, so later changes to the caller's list do not reach it.
        // The copy is published to any openSchedule that is waiting.
        mBusinessHours = ArrayList(businessHours.size)
        mBusinessHours!!.addAll(businessHours)
        mBusinessHoursSubject!!.onNext(mBusinessHours)

        var overWriteStoreStatus = storeStatus
        if (sForceOpenNow) {
            overWriteStoreStatus = getString(R.string.open_until, "23:00")
        }

        menuAdapter!!.setStoreStatus(mIsOpenNow, overWriteStoreStatus, businessHours, stateSchedule)
    }

    /**
     * Shows the message as a long snackbar. When the user swipes it away and the presenter shows
     * the free-delivery progress, the footer's translation is reset to 0.
     */
    override fun showError(message: String) {
        mSnackbar = Snackbar.make(coordinator_layout, message, Snackbar.LENGTH_LONG)
        mSnackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                when (event) {
                    BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE -> {

                        val presenter = presenter as StorePresenter
                        if (presenter.showFreeDeliveryProgress) {
                            free_delivery_progress_footer.translationY = 0F
                        }

                    }
                }
            }
        })

        mSnackbar?.show()
    }

    private fun updateToolbarAlpha(alpha: Float) {
        // The toolbar colour comes from mCategoriesColor, which must be a string Color.parseColor
        // accepts or it throws. With no colour, ColorDrawable() is transparent.
        val background: Drawable = mCategoriesColor?.let {
            ColorDrawable(Color.parseColor(it))
        } ?: ColorDrawable()
        // Example: alpha 0.5 gives 127 of 255. Elevation scales the same way, and the title
        // appears only at exactly 1.
        background.alpha = (alpha * 255).toInt()
        val appBarLayout = appbar
        appBarLayout.applyBackground(background)

        setElevation(appBarLayout, activity!!.resources.getDimensionPixelSize(R.dimen.toolbar_elevation) * alpha)
        toolbar.setTitle(if (alpha == 1f) mTitle else "")
    }


    fun readArguments() {
    }

    override fun onResume() {
        super.onResume()
        // The data is refreshed quietly only after a real stop. Stops caused by a configuration
        // change do not set the flag.
        if (mHasStopped) {
            mHasStopped = false
            val presenter = requireStorePresenter()
            presenter.quietRefresh()
        }
    }

    override fun onStop() {
        if (!activity!!.isChangingConfigurations) {
            mHasStopped = true
        }
        super.onStop()
    }

    fun showItemDialog(item: Item) {
        DialogHelper.showMenuItemUnavailableDialog(this, item.availability)
    }

    /**
     * createPresenter always returns a StorePresenter, so this cast holds for the presenter made
     * there.
     */
    private fun requireStorePresenter() = presenter as StorePresenter

    /**
     * Two choices. Conventional opens the address picker and runs the pending action when the
     * result arrives. Takeout sets a takeout address for the loaded store and runs the action at
     * once. presenter.store!! requires the store to be loaded.
     */
    fun showDeliveryMethodDialog(pendingAction: Int) {
        ga3.logEvent("address", "view")

        AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
            .setTitle(R.string.delivery_method)
            .setMessage(R.string.delivery_method_description)
            .setPositiveButton(R.string.delivery_method_conventional, { dialog, _ ->
                dialog.dismiss()
                requestAddress(pendingAction)
            }).setNegativeButton(R.string.delivery_method_takeout, { dialog, _ ->
                dialog.dismiss()
                val presenter = requireStorePresenter()
                ga3.logEvent("address", "select_takeout")
                presenter.changeAddress(Address(isTakeout = 1, selectedAtStore = presenter.store!!.id))
                runPendingAction(pendingAction)

            }).setCancelable(true).show()
    }



    /**
     * Items with a pizza open PizzaItemsFragment inside DeliveryActivity; all other items use the
     * standard options screen. The result goes to the given fragment's onActivityResult.
     */
    fun openItemOptions(fragment: BasePresenterFragment, item: Item) {
        var intent = IntentsFactory.itemOptionsIntent(fragment.activity, item)

        if (item.pizza != null) {
            intent = Intent(context, DeliveryActivity::class.java)
            intent.putExtra("fragment_name", PizzaItemsFragment::class.java.name)
            intent.putExtra("item", item)
        }

        // Remembered so the "added to cart" message can name this item.
        mItemBeforeRequestingItemOption = item

        fragment.startActivityForResult(intent, REQUEST_GET_ITEM_OPTIONS)
    }

    private fun openSchedule() {
        // Waits for business hours, which arrive at once if already known. It unsubscribes on the
        // first value, so the review screen opens only once per call.
        mBusinessHoursSubject!!.subscribe(object : OnNextSubscriber<ArrayList<BusinessHour>>() {
            override fun onNext(businessHours: ArrayList<BusinessHour>) {
                unsubscribe()
                startActivity(
                    IntentsFactory.reviewOrderIntent(
                        activity,
                        businessHours
                    )
                )
            }
        })
    }

    fun setBottomNavigationShown(state: Boolean) {
        (parentFragment as BottomNavigationInterface).setBottomNavVisible(state)
    }

    fun showNavigationAboutUs() {
        mShowAboutUs = true
        whenOptionsMenuIsCreated { menu -> menu.findItem(R.id.about_us).isVisible = true }
    }

    /**
     * Uses a null-safe call, so a filter before setupViews is ignored.
     */
    fun filterMenu(query: String?) {
        menuAdapter?.filter(query)
    }

    /**
     * The banner slides in. It slides out on tap or after TOAST_TIMEOUT_MS, and both can run for
     * the same banner.
     */
    fun showAlertMessage(title: String, subtitle: String, bgColor: Int) {
        alert.setVisibility(View.VISIBLE)

        titleText.text = title
        subtitleText.text = subtitle
        alert.applyBackgroundColor(bgColor)

        alert.setOnClickListener {
          hideAlert(this)
        }

        var slideInFromTop = AnimationUtils.loadAnimation(appCompatActivity, R.anim.slide_in_from_top)
        alert.startAnimation(slideInFromTop)

        runDelayed(TOAST_TIMEOUT_MS) {
            hideAlert(this)
        }
    }

    override fun onItemClick(item: Item) {
        requireStorePresenter().onMenuItemClick(item)
    }

    /**
     * The menu tab was shown: its toolbar becomes the action bar again.
     */
    override fun onAddressAction() {
        whenInitialized { SetupToolbarAction(this).invoke() }
    }

    val categoriesLoaded: BehaviorSubject<Boolean>
        get() = mScrollSubject

    val storePresenter: StorePresenter
        get() = requireStorePresenter()

    /**
     * The same listener setupViews attaches. SetupToolbarAction calls it directly to refresh the
     * toolbar.
     */
    val scrollListener: RecyclerView.OnScrollListener?
        get() = mScrollListener

    /**
     * Backed by mDialog, which showCategoriesNotFoundMessage shows.
     */
    var dialog: Dialog?
        get() = mDialog
        set(value) {
            mDialog = value
        }

    var mAddressSelected = false

    /**
     * Makes showWaitResponse and dismissWaitResponse add at most one to the loading count between
     * them. Example: two showWaitResponse calls followed by one dismissWaitResponse bring the
     * count back to where it was.
     */
    private var mWaitingResponse = false

    fun setAddressSelected() {
        mAddressSelected = true
    }

    fun flashCategoryAtPosition(position: Int) {
        flashCategoryAtPosition(this, position)
    }

    fun observeOptionsMenu(f: (Menu) -> Unit) {
        whenOptionsMenuIsCreated(f)
    }

    fun showAboutUs() {
        showNavigationAboutUs()
    }

    fun setMenuTitle(text: String?) {
        MenuTitleAction(requireStorePresenter(), text).invoke(this)
    }

    fun showWaitResponse() {
        if (!mWaitingResponse) {
            mWaitingResponse = true
            showLoading()
        }
    }

    fun dismissWaitResponse() {
        if (mWaitingResponse) {
            mWaitingResponse = false
            hideLoading()
        }
    }

    /**
     * Binds the store's details first, then passes the cover and logo to the adapter if it exists.
     */
    fun initTabsLayout(store: Store) {
        StoreInfoBinder(requireStorePresenter(), store).invoke(this)
        menuAdapter?.setStoreImages(store.coverPhoto, store.logoPhoto)
    }

    /**
     * Stores without an "about" page keep the about-us entry out of the menu.
     */
    fun showNoStoreInfoIcon() {
        mShowAboutUs = false
        whenOptionsMenuIsCreated { menu -> menu.findItem(R.id.about_us).isVisible = false }
    }

    fun hideNoStoreInfoIcon() {
        showNavigationAboutUs()
    }

    /**
     * The header shows its placeholder colour until the cover loads, so there is no separate
     * progress to show or hide.
     */
    fun showBackgroundDrawableProgress() {
    }

    fun hideBackgroundDrawableProgress() {
    }

    /**
     * The footer starts 160 px below its place and slides up to it, unless the user has closed it.
     */
    fun freeDeliveryAppearingAnimation() {
        if (freeDeliveryProgressClosed) return
        free_delivery_progress_footer.visibility = View.VISIBLE
        free_delivery_progress_footer.translationY = FREE_DELIVERY_FOOTER_OFFSET
        free_delivery_progress_footer.animate().translationY(0F)
    }

    /**
     * Slides the footer down by the same offset and then hides it. The end action uses ?. because
     * the view may be gone by then.
     */
    fun freeDeliveryDisappearingAnimation() {
        free_delivery_progress_footer.animate()
                .translationY(FREE_DELIVERY_FOOTER_OFFSET)
                .withEndAction { free_delivery_progress_footer?.visibility = View.GONE }
    }

    /**
     * Shows the remaining amount, formatted as currency, inside an HTML string, with the check
     * mark hidden and the close button shown.
     */
    fun setFreeDeliveryRemainingValue(remaining: Double, ratio: Double) {
        if (freeDeliveryProgressClosed) return
        free_delivery_progress_footer.visibility = View.VISIBLE
        findCachedViewById(R.id.check_circle)?.visibility = View.GONE
        button_close.visibility = View.VISIBLE
        (findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView).text =
                HtmlCompat.fromHtml(getString(R.string.free_delivery_remaining_value, remaining.formatCurrency()), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The same footer as the remaining-value state, with the check mark shown and the attained
     * text.
     */
    fun setFreeDeliveryAttainedValue() {
        if (freeDeliveryProgressClosed) return
        free_delivery_progress_footer.visibility = View.VISIBLE
        findCachedViewById(R.id.check_circle)?.visibility = View.VISIBLE
        button_close.visibility = View.VISIBLE
        (findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView).text =
                HtmlCompat.fromHtml(getString(R.string.free_delivery_attained), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun showNotificationFab() {
        // The badge action is applied to the current menu and to every menu created later.
        whenOptionsMenuIsCreated(ShowNotificationBadgeAction(this))
    }

    /**
     * A blocking message opens a dialog; any other is a row at the top of the menu, gone once
     * closed.
     */
    fun showUserMessages(message: UserMessage?) {
        if (message == null || message.read) {
            menuAdapter?.setUserMessage(null)
            return
        }
        UserMessageObserver(requireStorePresenter()).onChanged(message)
    }

    fun initSearchActivity(categories: ArrayList<Category>) {
        SearchMenuAction(categories).invoke(this)
    }

    /**
     * The menu is still loading: a dialog waits for it and the search opens once it is there.
     */
    fun showCategoriesNotFoundMessage() {
        ShowSearchLoadingAction.invoke(this)
        mDialog?.show()
    }

    fun showProductsProgressBar() {
        menuAdapter?.showLoading()
    }

    fun showItemUnavailableDialog(item: Item) {
        showItemDialog(item)
    }

    fun openItemDialog(fragment: StoreFragment, item: Item) {
        openItemOptions(fragment, item)
    }

    fun onInitialResponseFail() {
        showError(getString(R.string.generic_error))
    }

    fun showErrorMessage(message: String, subMessage: String) {
        ErrorMessageAction(message, subMessage).invoke(this)
    }

    fun showInfoDialog(message: String, subMessage: String) {
        VoucherMessageAction(message, subMessage).invoke(this)
    }

    fun onMenuItemSelected(item: Item) {
        SelectContentLogger(item).invoke(this)
    }

    /**
     * The store is closed: the dialog offers to schedule, and the item opens once a time is
     * chosen.
     */
    fun onMenuClickWhenClosed(item: Item) {
        requireStorePresenter().pendingItem = item
        ClosedStoreDialogAction(requireStorePresenter().store?.settings?.isScheduleAvailable == true).invoke(this)
    }

    fun showSelectAddressDialog() {
        // Takes the presenter's selected item, so ACTION_OPEN_ITEM opens it after an address or
        // takeout is chosen.
        mSelectedItem = requireStorePresenter().selectedItem
        showDeliveryMethodDialog(ACTION_OPEN_ITEM)
    }

    fun onDeliveryMethodChosen(item: Item, isDelivery: Boolean) {
        openItemOptions(this, item)
    }

    fun setDeliveryTimeAndFee(label: String) {
        DeliveryFeeTimeAction(label).invoke(this)
    }

    /**
     * Uses the last shift of the day marked as today. Example: shifts ending 15:00 and 23:00 give
     * "open until" with the later shift's end. With no entry for today, the status is empty.
     */
    fun setStoreOpen() {
        val hours = requireStorePresenter().businessHours ?: emptyList()
        val today = hours.firstOrNull { it.isToday == true }?.shifts?.lastOrNull()
        val status = if (today != null) getString(R.string.open_until, today.endPretty) else ""
        setBusinessHours(true, isScheduleAvailable(), status, hours)
    }

    fun setStoreClosed() {
        setBusinessHours(false, isScheduleAvailable(), getString(R.string.store_unavailable_now),
                requireStorePresenter().businessHours ?: emptyList())
    }

    fun setStoreClosedToBeOpenedAt(next: BusinessHourShift) {
        setBusinessHours(false, isScheduleAvailable(), getString(R.string.opens_at, next.startPretty),
                requireStorePresenter().businessHours ?: emptyList())
    }

    fun setStoreOpenInNotSpecifiedDay(presenter: StorePresenter, businessHours: List<BusinessHour>) {
        setBusinessHours(false, isScheduleAvailable(), getString(R.string.store_unavailable_now), businessHours)
    }

    /**
     * True only when the loaded store's settings say so. A missing store or missing settings
     * counts as false.
     */
    private fun isScheduleAvailable() = requireStorePresenter().store?.settings?.isScheduleAvailable == true

    /**
     * The request codes 100–105 are distinct. The action codes 1–3 are used only through
     * mMethodToCallAfterGotAddress and runPendingAction.
     */
    companion object {

        private val REQUEST_GO_TO_NOTIFICATION = 100

        private val REQUEST_SCROLL_TO_CATEGORY_OR_ITEM = 101
        private val REQUEST_GET_ITEM_OPTIONS = 102
        private val REQUEST_GET_ADDRESS = 103
        private val ACTION_SHOW_MORE_INFO = 1
        private val ACTION_OPEN_ITEM = 2
        private val ACTION_OPEN_SCHEDULE = 3

        private val REQUEST_GET_SCHEDULE = 104

        private val REQUEST_GET_SCHEDULE_TO_CALCULATE_FEE = 105

        /**
         * Ten seconds before showAlertMessage hides the banner on its own.
         */
        private val TOAST_TIMEOUT_MS: Long = 10000
        /**
         * A pixel offset for the footer's translationY.
         */
        private const val FREE_DELIVERY_FOOTER_OFFSET = 160F
        /**
         * Shared by every instance. When true, setBusinessHours shows the store as open.
         */
        private var sForceOpenNow = false


        @JvmStatic
        fun flashCategoryAtPosition(fragment: StoreFragment, position: Int) {
         // Posted on the list's handler to run 300 ms later. The adapter call is null-safe.
         fragment.menuRecyclerView.postDelayed({
                    fragment.menuAdapter?.flashCategory(position) }, 300)
        }

        @JvmStatic
        fun onClickDeliveryFeeOnMoreInfoDialog(fragment: StoreFragment) {
            ga3.logEvent("address", "view")

            // Once an address is loaded, the more-info dialog closes, and the delivery-method
            // choice carries ACTION_SHOW_MORE_INFO so the dialog reopens afterwards.
            fragment.requireStorePresenter().loadAddress(object : OnNextSubscriber<Address?>() {
                override fun onNext(selectedAddress: Address?) {
                    fragment.mMoreInfoDialog?.dismiss()
                    fragment.showDeliveryMethodDialog(ACTION_SHOW_MORE_INFO)
                }
            })
        }

        @JvmStatic
        fun openScheduleSelection(fragment: StoreFragment) {
            // The result arrives in the REQUEST_GET_SCHEDULE_TO_CALCULATE_FEE branch, which also
            // opens the pending item. A null store code is sent as "".
            fragment.startActivityForResult(
                    IntentsFactory.schedulerIntent(fragment.context,
                            AppSettings.default.store ?: ""), REQUEST_GET_SCHEDULE_TO_CALCULATE_FEE)
        }

        @JvmStatic
        fun hideAlert(fragment: StoreFragment) {
            var hideAnimation: Animation = AnimationUtils.loadAnimation(fragment.appCompatActivity, R.anim.slide_out_from_top)
            // The banner is marked GONE only after the slide-out ends, so the animation stays
            // visible.
            hideAnimation.onAnimationEnd {
              fragment.alert.visibility = View.GONE
            }

            fragment.alert.startAnimation(hideAnimation)
        }
    }

    @State @JvmField var mBusinessHours: ArrayList<BusinessHour>? = null

    @State @JvmField var mCategoriesColor  : String? = null

    /**
     * The loading count used by showLoading, hideLoading and setupViews.
     */
    @State @JvmField var mIsLoading: Int  = 0

    @State @JvmField var mShowAboutUs = false

    @State @JvmField
    var mShowMoreInfo  = false

    @State @JvmField
    var mSelectedItem  : Item? = null

    /**
     * Holds one of the ACTION_* codes. The default 0 means runPendingAction does nothing.
     */
    @State @JvmField
    var mMethodToCallAfterGotAddress : Int = 0

    @State @JvmField
    var mStoreId : Long? =null

    @State @JvmField
    var mOnlyScheduledOrders: Boolean = false

    @State @JvmField
    var mFreeDeliveryText  : String? = null

    /**
     * Only true selects the "starting at" case in the more-info dialog. Null and false both go to
     * the per-address case.
     */
    @State @JvmField
    var mReliableCheapestDeliveryFee: Boolean? = null

    @State @JvmField
    var mCartButtonVisible: Boolean = false
   @State @JvmField
    var mCheapestDeliveryFee:Double? = null

    @State @JvmField
    var mMinWait: Int? = null

   @State @JvmField
    var mMaxWait: Int? = null

    @State @JvmField
    var mItemBeforeRequestingItemOption: Item? = null

    /**
     * Not saved. The toolbar shows it only when fully opaque.
     */
    var mTitle: String = ""

   @State @JvmField
    var mStoreName: String = ""

   @State @JvmField
    var mBackgroundColor: String = ""

   @State @JvmField
    var mFormattedPhone: String = ""

    var mDialog: Dialog? = null

   @State @JvmField
    var mStoreEncodedName = ""

   @State @JvmField
    var mMemgerGetMember: String? = null

   @State @JvmField
    var mShowCartWhenIsOpenNow : Boolean = false

   @State @JvmField
    var mHasStopped: Boolean = false

   @State @JvmField
    var mIsOpenNow: Boolean = false

    /**
     * Created in onCreate rather than here, and used with !! by setBusinessHours and openSchedule.
     */
    private var mBusinessHoursSubject: BehaviorSubject<ArrayList<BusinessHour>>? = null


    /**
     * Null until setupViews. Methods that use it with !! need setupViews to have run.
     */
    var menuAdapter: MenuAdapter? = null

    /**
     * Restores this tab's toolbar and bottom navigation. It then calls the scroll listener with a
     * delta of 0, so the toolbar alpha is recomputed for the current scroll offset.
     */
    private class SetupToolbarAction(private val fragment: StoreFragment) : () -> Unit {
        override fun invoke() {
            fragment.appCompatActivity.setSupportActionBar(fragment.requireView().findViewById<Toolbar>(R.id.toolbar))
            fragment.appCompatActivity.supportActionBar?.show()
            fragment.setBottomNavigationShown(true)
            fragment.scrollListener?.onScrolled(fragment.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView), 0, 0)
        }
    }
}
