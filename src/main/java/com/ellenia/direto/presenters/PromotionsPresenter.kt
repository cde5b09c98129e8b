/*
 * Drives the promotions screen. On creation it tints the fragment with the saved store's color,
 * listens for two local broadcasts and requests the loyalty-program status and the
 * member-get-member referral code. Rx subscribers receive each response and pass fragment updates
 * through runWhenAttached. The referral response is kept in memberGetMemberCode, and the copy and
 * share actions read it there, so they do nothing until a response with a code and voucher has
 * arrived. Either broadcast re-runs both requests after a delay, and onDestroy unregisters the
 * receiver.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.text.HtmlCompat
import android.view.View

import com.ellenia.direto.R
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.runDelayed
import com.ellenia.direto.extensions.VoucherExtensionsKt
import com.ellenia.direto.fragments.PromotionsFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.wrapper.LoyaltyProgramResponse
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeWrapper
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.DoubleProgressBar

import rx.Subscriber
import rx.Subscription

class PromotionsPresenter : SimplePresenter<PromotionsFragment>() {
    /**
     * Holds the running loyalty request so that a repeated requestLoyalty can unsubscribe it
     * before starting a new one, which keeps two responses from writing to the views.
     */
    private var loyaltySubscription: Subscription? = null
    private var memberGetMemberSubscription: Subscription? = null

    /**
     * Last referral payload. It stays null until the first onNext and is replaced by each later
     * response.
     */
    private var memberGetMemberCode: MemberGetMemberCodeWrapper? = null

    /**
     * Builds and launches the share intent from a store value, the member's name and the voucher.
     * shareMemberGetMemberCode calls onChanged directly with the current store.
     */
    class ShareMemberGetMemberCodeObserver(
            private val presenter: PromotionsPresenter,
            val memberName: String,
            val voucher: Voucher
    ) : Observer<Store> {
        override fun onChanged(store: Store?) {
            presenter.runWhenAttached { call ->
                val memberName = memberName
                val voucher = voucher
                // The store name becomes the first argument of IntentsFactory.shareIntent and is
                // an empty string when the store is null.
                val whatsapp = store?.name
                val context = call.activity!!

                // The subject and the body both embed the voucher text from describeVoucher. The
                // body also inserts the store name.
                val subject = call.getString(
                        com.ellenia.filetDoChef.R.string.share_member_get_member_code_subject,
                        memberName,
                        VoucherExtensionsKt.describeVoucher(voucher, context)
                )

                val text = call.getString(
                        com.ellenia.filetDoChef.R.string.share_member_get_member_code_body,
                        memberName,
                        store?.name,
                        VoucherExtensionsKt.describeVoucher(voucher, context)
                )

                // The link is formatted from the saved store value, which is empty when none is
                // saved, and the "store_encoded" preference, which falls back to the BRAND string.
                val endcodedSlug: String = AppPreferences.instance.getStore(context).orEmpty()
                val brandSlug = context.getString(com.ellenia.filetDoChef.R.string.BRAND)
                val prefSlug = AppPreferences.instance.getString("store_encoded", brandSlug)
                val baseUrl = call.getString(com.ellenia.filetDoChef.R.string.store_html_link, endcodedSlug, prefSlug)

                // The shared text is the body, then three line breaks, then the store link.
                call.startActivity(IntentsFactory.shareIntent(
                        whatsapp.orEmpty(),
                        subject,
                        text + "\n\n\n" + baseUrl)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "store_id" becomes 0. The color is applied only when the store and its color
        // are non-null, and it must be a string that Color.parseColor accepts, or that call
        // throws.
        storeRepository.getBasicStoreById(AppPreferences.instance.getLong("store_id", 0L) ?: 0L).observe(this, Observer { basicStore ->
            runWhenAttached { call -> basicStore?.color?.let { call.applyThemeColor(Color.parseColor(it)) } }
        })
        // One receiver is registered for both actions, so either broadcast triggers a reload, and
        // the single unregisterReceiver call in onDestroy removes it for both filters.
        LocalBroadcastManager.getInstance(app).registerReceiver(
                reloadPromotionsBroadcast, IntentFilter("CheckoutDone"))
        LocalBroadcastManager.getInstance(app).registerReceiver(
                reloadPromotionsBroadcast, IntentFilter("ChangeOrderStatusBroadcast"))
        requestWebservice()
    }

    /**
     * Shows loading once, then starts both requests. Each request's onCompleted hides the loading
     * indicator.
     */
    private fun requestWebservice() {
        runWhenAttached { call ->
            call.showLoading()
        }
        requestLoyalty()
        requestMemberGetMember()
    }

    private val reloadPromotionsBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Re-runs both requests after runDelayed's 1_000 delay instead of at once.
            runDelayed(1_000) { requestWebservice() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(app).unregisterReceiver(reloadPromotionsBroadcast)
    }

    private fun requestLoyalty() {
        val company = AppSettings.default.brand
        // Without a configured store, no loyalty request is made.
        val store = AppSettings.default.store ?: return
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = DeliveryApplication.getInstance().getWebservices().loyaltyInfo(company, store)
                .compose(DefaultSchedulers.create())
                .subscribe(object : OnNextSubscriber<LoyaltyProgramResponse>() {
                    override fun onNext(resp: LoyaltyProgramResponse) {
                        val loyaltyProgramInfo = resp.data?.loyaltyprogramInfo
                        // The card is shown only when isExpired is explicitly false. A null info,
                        // an isExpired of true or a null isExpired hides both the loyalty and
                        // divider groups.
                        if (loyaltyProgramInfo == null || loyaltyProgramInfo.isExpired != false) {
                            runWhenAttached { call ->
                                call.view!!.findViewById<Group>(R.id.loyalty_group).visibility = View.GONE
                                call.view!!.findViewById<Group>(R.id.divider_group).visibility = View.GONE
                            }
                            return
                        }
                        runWhenAttached { call ->
                            call.loyaltyProgramInfo = loyaltyProgramInfo

                            call.view!!.findViewById<Group>(R.id.loyalty_group).visibility = View.VISIBLE
                            call.view!!.findViewById<DeliveryTextView>(R.id.loyalty_description_txt).text = loyaltyProgramInfo.loyaltyprogram?.description
                            // Pending progress is drawn as the secondary bar and approved progress
                            // as the main bar. A missing value draws as 0.0.
                            call.view!!.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).subProgressPercent = loyaltyProgramInfo.pendingPercent ?: 0.0
                            call.view!!.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).progressPercent = loyaltyProgramInfo.approvedPercent ?: 0.0
                            // For "spent_money_minimum_value" programs the bar is hidden, and for
                            // every other type it is shown again. Because views are reused across
                            // reloads, both branches set visibility.
                            if (loyaltyProgramInfo.loyaltyprogram?.baseCountType == "spent_money_minimum_value") {
                                call.view!!.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).visibility = View.GONE
                            } else {
                                call.view!!.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).visibility = View.VISIBLE
                            }

                            if (loyaltyProgramInfo.loyaltyprogram?.baseCountType == "progressive") {
                                loyaltyProgramInfo.loyaltyprogram?.steps.orEmpty()
                                .forEach {
                                    val stepValue = it.step ?: return@forEach
                                    val targetValue = loyaltyProgramInfo.total ?: return@forEach
                                    call.view!!.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).addMarker(stepValue.toDouble() / targetValue, it.buildRewardText())
                                }
                            }

                            // These run after loyaltyProgramInfo is set on the fragment, so both
                            // can read the new data.
                            call.updatePrizesText()

                            call.updateDividerVisibility()
                        }
                    }

                    override fun onCompleted() {
                        runWhenAttached { call ->
                            call.hideLoading()
                        }
                    }

                    // Shows the throwable's message, or an empty string when it has none.
                    override fun onError(error: Throwable) {
                        runWhenAttached { call ->
                            call.showError(error.message.orEmpty())
                        }
                    }
                })
    }

    /**
     * Without a configured store, no code request is made and the empty-view group keeps its
     * current state.
     */
    private fun requestMemberGetMember() {
        val storeSlug = AppSettings.default.store ?: return

        // Hides the empty-view group before the request, so a reload does not keep showing the
        // previous empty state.
        runWhenAttached { call ->
            call.view!!.findViewById<Group>(R.id.empty_view_group).visibility = View.GONE
        }
        runWhenAttached { call ->
            call.showLoading()
        }

        memberGetMemberSubscription = DeliveryApplication.getInstance().getWebservices().memberGetMemberCode(AppSettings.default.brand, storeSlug)
            .compose(DefaultSchedulers.create())
            .subscribe(object : Subscriber<MemberGetMemberCodeResponse>() {
                override fun onNext(resp: MemberGetMemberCodeResponse) {
                    // Caches the payload before rendering, so copy and share use the same data the
                    // screen shows.
                    memberGetMemberCode = resp.data
                    showCode(memberGetMemberCode)
                }

                override fun onCompleted() {
                    runWhenAttached { call ->
                        call.hideLoading()
                    }
                }

                // Rx delivers either onCompleted or onError, so loading is hidden here as well and
                // then the message is shown.
                override fun onError(error: Throwable) {
                    runWhenAttached { call ->
                        call.hideLoading()
                    }
                    runWhenAttached { call ->
                        call.showError(error.message.orEmpty())
                    }
                }
            })
    }

    private fun showEmptyView() {
        runWhenAttached { call ->
            call.view!!.findViewById<DeliveryTextView>(R.id.empty_view).visibility = View.VISIBLE
        }
    }

    /**
     * Renders the referral card. If the voucher or the user code is missing, only the empty view
     * is shown. A null prizes_to_redeem counts as 0.
     */
    private fun showCode(userCode: MemberGetMemberCodeWrapper?) {
        val voucher = userCode?.voucher
        val code = userCode?.user_code
        val prizesToRedeem = userCode?.prizes_to_redeem ?: 0

        if (voucher == null || code == null) {
            showEmptyView()
            return
        }

        // Custom vouchers use their own title string. Both titles embed the same describeVoucher
        // text.
        val title = if (voucher.isCustom()) {
            app.getString(
                    com.ellenia.filetDoChef.R.string.member_get_member_code_title_custom_voucher,
                    VoucherExtensionsKt.describeVoucher(voucher, app)
            )
        } else {
            app.getString(
                    com.ellenia.filetDoChef.R.string.member_get_member_code_title,
                    VoucherExtensionsKt.describeVoucher(voucher, app)
            )
        }

        runWhenAttached { call ->
            call.view!!.findViewById<Group>(R.id.member_get_member_group).visibility = View.VISIBLE
            call.updateDividerVisibility()
            call.view!!.findViewById<DeliveryTextView>(R.id.member_get_member_code_title).text = title

            val tt = VoucherExtensionsKt.describeVoucher(voucher, app)
            // The description resource is parsed as HTML in legacy mode, so its markup is shown as
            // styled text.
            call.view!!.findViewById<DeliveryTextView>(R.id.member_get_member_code_description).text = HtmlCompat.fromHtml(
                call.getString(com.ellenia.filetDoChef.R.string.member_get_member_code_description, tt), HtmlCompat.FROM_HTML_MODE_LEGACY)
                code.code.let { call.view!!.findViewById<DeliveryTextView>(R.id.code).text = it }
        }

        // The prizes line is filled and shown only for positive counts. The count both picks the
        // plural form and fills the placeholder, so 2 uses the plural form with "2" inserted. For
        // zero, the view is left as it was.
        if (prizesToRedeem > 0) {
            runWhenAttached { call ->
                val prizesToRedeemText = call.resources.getQuantityString(
                        com.ellenia.filetDoChef.R.plurals.member_get_member_prizes_to_redeem, prizesToRedeem, prizesToRedeem)
                call.view!!.findViewById<DeliveryTextView>(R.id.prizes_to_redeem).text = prizesToRedeemText
                call.view!!.findViewById<DeliveryTextView>(R.id.prizes_to_redeem).visibility = View.VISIBLE
            }
        }
    }

    fun copyCodeToClipboard() {
        // Returns silently when no code has been loaded yet.
        val code = memberGetMemberCode?.user_code?.code ?: return
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", code)
        clipboard.primaryClip = clip

        // Confirms the copy through the fragment's showError message.
        runWhenAttached { call ->
            call.showError(
                    app.getString(com.ellenia.filetDoChef.R.string.copied_to_clipboard)
            )
        }
    }

    /**
     * The code view's click copies the code.
     */
    fun handleCodeClick() = copyCodeToClipboard()

    /**
     * Shares the loaded code with the user's name and the current store, each read once.
     */
    fun shareMemberGetMemberCode() {
        // Returns without sharing when no voucher has been loaded.
        val voucher = memberGetMemberCode?.voucher ?: return
        val user = UserRepository().userLiveData
        user.observe(this, object : Observer<User> {
            override fun onChanged(loggedUser: User?) {
                // Removed on the first value so that later user updates do not trigger another
                // share. The user is read once.
                user.removeObserver(this)
                val store = storeRepository.getCurrentStore()
                // Observed with the presenter as lifecycle owner. The observer is removed on its
                // first callback, so only the current store is used.
                store.observe(this@PromotionsPresenter, object : Observer<Store?> {
                    override fun onChanged(current: Store?) {
                        store.removeObserver(this)
                        // A null user or name gives an empty member name in the shared texts.
                        ShareMemberGetMemberCodeObserver(this@PromotionsPresenter, loggedUser?.name.orEmpty(), voucher).onChanged(current)
                    }
                })
            }
        })
    }

    /* STORE DATA */
    val storeRepository: StoreRepository by lazy { StoreRepository() }
}
