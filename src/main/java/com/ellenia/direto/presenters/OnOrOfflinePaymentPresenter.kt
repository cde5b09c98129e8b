/*
 * Presents the payment-choice screen: on creation it observes the default store and, if either
 * online or offline payment is not explicitly disabled, loads the user's saved cards and watches
 * the store's address; otherwise it shows an empty-payment view. The card request's results reach
 * the fragment only through runWhenAttached, and a non-empty list is stored in cards.
 * onUseCardClicked indexes that same list by pager position, so a click is only meaningful after
 * loadUserCards has delivered cards. It then launches the card-selected screen with a
 * shared-element transition when the page view is still available.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.transition.Explode
import android.transition.TransitionSet
import android.view.View
import android.view.ViewStub
import com.ellenia.direto.R
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.OnOrOfflinePaymentFragment
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.CardsResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.RoundCornersButton

class OnOrOfflinePaymentPresenter : SimplePresenter<OnOrOfflinePaymentFragment>() {

    private val storeRepository: StoreRepository by lazy { StoreRepository() }
    /**
     * Built lazily, so AppSettings.default.id is read on first access in onCreate, not at
     * construction.
     */
    private val storeLiveData by lazy { storeRepository.getStoreById(AppSettings.default.id) }
    private val mAddressRepository: AddressRepository by lazy { AddressRepository() }
    /**
     * Stays empty until a successful, non-empty card response; the fragment is given this same
     * list, so pager positions match its indices.
     */
    private var cards: List<Card> = emptyList()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Null store emissions are ignored, so nothing changes on screen until a real store
        // arrives.
        CachedLiveData(storeLiveData).observe(this, Observer { store ->
            if (store == null) {
                return@Observer
            }

            // Comparing with != false treats null as enabled: onlinePayment null with
            // offlinePayment false still loads cards, and the empty view appears only when both
            // flags are exactly false.
            if (store.onlinePayment != false || store.offlinePayment != false) {
                loadUserCards(store)
                setupAddressListener(store)
            } else {
                runWhenAttached {
                    it.hideLoading()

                    // After a ViewStub inflates it leaves the hierarchy, so on later store
                    // emissions this lookup returns null and the safe call skips a second
                    // inflation.
                    it.requireView().findViewById<ViewStub?>(R.id.emptyPaymentViewStub)
                            ?.inflate()

                    it.requireView().findViewById<ConstraintLayout>(R.id.emptyPaymentView).visibility = View.VISIBLE
                    it.requireView().findViewById<Group>(R.id.select_card_group).visibility = View.GONE
                    it.requireView().findViewById<View>(R.id.cardPreview).visibility = View.GONE
                    it.requireView().findViewById<RoundCornersButton>(R.id.insert_card_details_btn).visibility = View.GONE
                }
            }
        })
    }

    /**
     * cardPosition must be a valid index into cards as filled by loadUserCards.
     */
    fun onUseCardClicked(cardPosition: Int) {
        runWhenAttached { presenter ->
            val selectedCard = cards[cardPosition]
            // views holds weak references per page; the page may not be built or may be
            // collected, so previewCard can be null and the code then falls back to basic options.
            val previewCard = (presenter.requireView().findViewById<ViewPager>(R.id.cards_viewpager).adapter as OnOrOfflinePaymentFragment.CardsAdapter).views[cardPosition]?.get()

            // Uses a scene transition when the selected page's view is still reachable, otherwise
            // plain options with no shared element.
            val options =
                    previewCard?.let { previewCard ->
                        (0 until presenter.requireView().findViewById<ViewPager>(R.id.cards_viewpager).childCount)
                                .map { presenter.requireView().findViewById<ViewPager>(R.id.cards_viewpager).getChildAt(it) }
                                .forEach {
                                    // Each page currently laid out in the pager gets the shared
                                    // transition name on its preview view.
                                    val innerPreview = it.findViewById<View>(R.id.cardPreview)
                                    ViewCompat.setTransitionName(
                                            innerPreview,
                                            presenter.getString(R.string.card_preview_transition_name))
                                }

                        // Window exit transitions exist only from API 21, so older devices skip
                        // the explode effect on the two buttons.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            presenter.activity!!.window?.exitTransition = TransitionSet()
                                    .addTransition(
                                            Explode()
                                                    .addTarget(R.id.insert_card_details_btn)
                                                    .addTarget(R.id.pay_offline_btn))
                        }

                        val cardPreview =
                                previewCard.findViewById<View>(R.id.cardPreview)

                        // The selected card's preview is named again here so the Pair below uses
                        // its transition name.
                        ViewCompat.setTransitionName(cardPreview, presenter.getString(R.string.card_preview_transition_name))

                        // The Pair ties the selected preview view to its transition name, which
                        // the launched activity must match for the shared-element animation.
                        ActivityOptionsCompat.makeSceneTransitionAnimation(presenter.activity!!, Pair(cardPreview as View, ViewCompat.getTransitionName(cardPreview)))
                    } ?: kotlin.run {
                        ActivityOptionsCompat.makeBasic()
                    }

            Utils.vibrate2()
            // The chosen card travels as a Parcelable extra under the key "card".
            val callingIntent = IntentsFactory.cardSelectedIntent(presenter.activity!!)
            callingIntent.putExtra("card", selectedCard as Parcelable)
            // Request code 3 tags the result of this card selection.
            presenter.startActivityForResult(callingIntent, 3, options.toBundle())
        }
    }

    private fun loadUserCards(store: Store) {
        // Loading is shown before the request and hidden in onCompleted or onError; onNext never
        // hides it itself.
        runWhenAttached { it.showLoading() }
        DeliveryApplication.getInstance()
                .webservices.creditCards(AppSettings.default.brand,
                        store.storeCode
                )
                .compose(DefaultSchedulers.create())
                .subscribe(object : OnNextSubscriber<CardsResponse>() {
                    override fun onCompleted() {
                        runWhenAttached { it.hideLoading() }
                    }

                    override fun onError(e: Throwable) {
                        // The exception message is shown when present, otherwise the generic error
                        // text.
                        runWhenAttached { it.showError(e.message ?: it.getString(R.string.generic_error)) }
                        runWhenAttached { it.hideLoading() }
                    }

                    override fun onNext(response: CardsResponse?) {
                        if (response == null) {
                            //no response at all
                            runWhenAttached { it.showError(it.getString(R.string.generic_error)) }
                            return
                        }

                        // Success needs both the success status and non-null data; anything else
                        // falls through to the error message handling below.
                        if (BaseResponse.Status.Success == response.statusType && response.data != null) {
                            val creditcards = response.data!!.creditcards
                            if (creditcards != null && !creditcards.isEmpty()) {
                                // The response list is copied before being stored and handed to
                                // the fragment.
                                cards = creditcards.toMutableList()
                                //we have at least one card
                                runWhenAttached { presenter ->
                                    val myCards = cards

                                    presenter.showCards(myCards)
                                }
                                return
                            }

                            // A successful response with a null or empty card list switches to the
                            // no-cards layout: title and preview shown, card selection hidden, and
                            // the button asks to insert card details.
                            runWhenAttached { presenter ->
                                presenter.hasCards = false
                                presenter.requireView().findViewById<DeliveryTextView>(R.id.title).visibility = View.VISIBLE
                                presenter.requireView().findViewById<View>(R.id.cardPreview).visibility = View.VISIBLE
                                presenter.requireView().findViewById<Group>(R.id.select_card_group).visibility = View.GONE
                                presenter.requireView().findViewById<RoundCornersButton>(R.id.insert_card_details_btn).text = presenter.getString(R.string.insert_card_details)

                            }
                            return
                        }

                        // Reached on a non-success status or missing data: the server's message is
                        // shown if it is non-empty, otherwise the generic error.
                        val message = response.message
                        if (message != null && !message.isEmpty()) {
                            //show the web service error message to the user
                            runWhenAttached { presenter -> presenter.showError(message) }
                        } else {
                            //generic user friendly message to the user
                            runWhenAttached { it.showError(it.getString(R.string.generic_error)) }
                        }
                    }
                })
    }

    private fun setupAddressListener(store: Store) {
        // Only an explicit false hides the offline button here; a null flag goes on to the address
        // check.
        if (store.offlinePayment == false) {
            runWhenAttached { it.requireView().findViewById<View>(R.id.pay_offline_btn).visibility = View.GONE }
            return
        }

        //Listening to the address for this store
        mAddressRepository.getAddressById(store.id)
                .observe(this,
                        Observer { address ->
                            runWhenAttached {
                                // The offline button tracks the address for this store id, visible
                                // while one exists and hidden when the observed address is null,
                                // updating on every emission.
                                it.requireView().findViewById<View>(R.id.pay_offline_btn).visibility =
                                        if (address != null) View.VISIBLE else View.GONE
                            }
                        }
                )
    }
}
