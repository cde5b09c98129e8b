/*
 * Checkout screen that offers three ways to pay: offline, a new card, or a saved card. setupViews
 * reads the display metrics, wires each button and paints the toolbar, status bar, insert-details
 * button and add-card icon in the app's default colour. Once showCards is called, hasCards
 * switches the insert-details button from opening the card form to using the pager's current card
 * through the presenter. When the card form returns successfully, the payment methods screen opens
 * after a delay. Each user action logs an analytics event before it acts.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.runDelayed
import com.ellenia.direto.extensions.ToolbarExtensionsKt
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.presenters.OnOrOfflinePaymentPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.SimplePagerAdapter
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.support.v4.view.RxViewPager
import kotlinx.android.synthetic.main.fragment_on_or_off_payment.*

class OnOrOfflinePaymentFragment : BasePresenterFragment() {

    // Filled from the display metrics in setupViews and 0 before then; with no activity the
    // metrics object is read without being filled.
    private var screenHeight: Int = 0
    public var screenWidth: Int = 0
    private var density: Float = 0.toFloat()
    // Set only by showCards and never cleared here; it decides what the insert-details button
    // does.
    var hasCards: Boolean = false

    override fun createPresenter(): BasePresenter {
        return OnOrOfflinePaymentPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_on_or_off_payment, parent, false)
    }

    override fun setupViews() {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        density = metrics.density
        ToolbarExtensionsKt.setupToolbar(toolbar, appCompatActivity)
        pay_offline_btn.setOnClickListener { selectOfflinePayment() }
        add_card_btn.setOnClickListener { addOtherCard() }
        // The empty card preview opens the card form with a shared-element transition, just as the
        // insert-details button does when there are no cards.
        cardPreview.setOnClickListener { onAddressAction() }
        insert_card_details_btn.setOnClickListener { onInsertCardDetailsClicked() }

        StatusBarColor.setColor(activity, AppSettings.default.color, true)
        toolbar.setBackgroundColor(AppSettings.default.color)
        insert_card_details_btn.setBackgroundTint(AppSettings.default.color)

        val drawable = resources.getDrawable(R.drawable.ic_add_circle_black_24px)
        // The tint goes on the wrapper returned by DrawableCompat.wrap, and that wrapper is what
        // the button shows.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, AppSettings.default.color)
        add_card_btn.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
    }

    override fun showLoading() {
        loading_group.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading_group.visibility = View.GONE
        // Asks the group's parent to lay out again so the space of the hidden loading views is
        // released.
        loading_group.parent.requestLayout()
    }

    override fun showError(message: String?) {
        // Needs an attached fragment, because activity!! throws when the activity is null.
        Toast.makeText(activity!!, message, Toast.LENGTH_LONG).show()
    }

    private fun onAddressAction() {
        ga3.logEvent("checkout", "add_card")
        // The transition name must be on cardPreview before the options are built, since the
        // options pair that view with its name for the card form.
        ViewCompat.setTransitionName(cardPreview, getString(R.string.card_preview_transition_name))
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, Pair<View, String>(cardPreview, ViewCompat.getTransitionName(cardPreview)))
        val intent = IntentsFactory.cardDetailsIntent(activity!!)
        intent.putExtra("fback", true)
        startActivityForResult(intent, CARD_DETAILS_REQ, options.toBundle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the card form continues; a cancel or any other request
        // code is ignored.
        if (requestCode == CARD_DETAILS_REQ && resultCode == Activity.RESULT_OK) {
            // Waits through runDelayed, then takes the same path as the offline button.
            runDelayed(500) { selectOfflinePayment() }
        }
    }

    private fun selectOfflinePayment() {
        ga3.logEvent("checkout", "select_offline_payment")
        // Opens the payment methods screen without asking for a result.
        startActivity(IntentsFactory.paymentMethodsIntent(activity))
    }

    private fun addOtherCard() {
        ga3.logEvent("checkout", "add_other_card")
        // Uses the same request code as onAddressAction but no shared-element transition, so a
        // successful return here also leads to the payment methods screen.
        startActivityForResult(IntentsFactory.cardDetailsIntent(activity), CARD_DETAILS_REQ)
    }

    // Picks the card shown in the pager when there are cards, otherwise opens the card form
    private fun onInsertCardDetailsClicked() {
        if (hasCards) {
            ga3.logEvent("checkout", "select_card")
            (presenter as OnOrOfflinePaymentPresenter).onUseCardClicked(cards_viewpager.currentItem)
            return
        }
        onAddressAction()
    }

    // Pages are inflated from card_preview_wrapper and filled by binder; only the page width
    // differs from SimplePagerAdapter.
    class CardsAdapter(private val cards: List<Card>, private val scale: Float, binder: (Card, View) -> Unit) : SimplePagerAdapter<Card>(cards, R.layout.card_preview_wrapper, binder) {
        /**
         * A single card takes the full width, so no neighbour shows beside it.
         */
        override fun getPageWidth(position: Int): Float =
            if (cards.size > 1) scale else 1.0f
    }

    /**
     * The saved cards take the pager's place of the empty card preview; the card shown is the one
     * "use card" pays with.
     */
    fun showCards(cards: List<Card>) {
        hasCards = true
        cardPreview.visibility = View.GONE
        requireView().findViewById<Group>(R.id.select_card_group).visibility = View.VISIBLE
        // The binder gets the same list as the adapter, so the index a click reports matches the
        // page.
        cards_viewpager.adapter = CardsAdapter(cards, CARD_PAGE_SCALE, CardBinder(this, cards))
        cards_viewpager.setPageTransformer(false, CardPageTransformer)
        // skip(1) drops the current page that pageSelections emits when subscribed, so only later
        // page changes log change_card.
        RxViewPager.pageSelections(cards_viewpager).skip(1).subscribe(ChangeCardAction(this))
    }

    // Sets the offline button's label; null leaves it empty.
    fun setPayButtonText(text: String?) {
        pay_offline_btn.text = text
    }

    companion object {
        /**
         * Shared by both ways into the card form and matched in onActivityResult.
         */
        private const val CARD_DETAILS_REQ = 0x3

        // With several cards, each page takes this part of the pager's width, so the next card
        // shows at the edge
        private const val CARD_PAGE_SCALE = 0.85f
    }
}
