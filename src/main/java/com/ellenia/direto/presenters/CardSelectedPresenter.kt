/*
 * Drives the payment screen for a card that has already been chosen. On creation it watches the
 * default store to tint the status bar, toolbar, finish button, chevron and title icon in the
 * store's color. It also watches the order details from the payment component to fill in the
 * total, subtotal, delivery fee and discount values. checkCardExpiry checks the card's expiry
 * against today before finishOrder submits the order. The component then reports the result back
 * through the CheckoutMakerInterface overrides, and every view change in the presenter goes
 * through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.Spanned
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.extensions.compoundDrawable
import com.ellenia.direto.extensions.tint
import com.ellenia.direto.fragments.CardSelectedFragment
import com.ellenia.direto.interfaces.CheckoutMakerInterface
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.widgets.DeliveryTextView
import java.util.Calendar

class CardSelectedPresenter : SimplePresenter<CardSelectedFragment>(), CheckoutMakerInterface {

  private val component: PaymentPresenterComponent by lazy { PaymentPresenterComponent() }

  private val storeRepository: StoreRepository by lazy { StoreRepository() }

  private val basicStoreLiveData: LiveData<BasicStore?> by lazy {
    storeRepository.getBasicStoreById(AppSettings.default.id)
  }

  /**
   * This must be set before checkCardExpiry or finishOrder runs, because both read it and Kotlin
   * throws UninitializedPropertyAccessException otherwise.
   */
  lateinit var selectedCard: Card

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    CachedLiveData(basicStoreLiveData).observe(this, Observer { store ->
      store?.run {
        // A null store is skipped by store?.run. Color.parseColor throws IllegalArgumentException
        // if the store's color string is malformed.
        runWhenAttached { fragment ->
          val color = Color.parseColor(store.color)
          StatusBarColor.setColor(fragment.requireActivity(), color, true)
          fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
                  .setBackgroundColor(color)
          fragment.requireView().findViewById<Button>(R.id.finishOrderBtn).tint(color)
          fragment.requireView().findViewById<ImageView>(R.id.chevronIcon).tint(color)

          // SRC_IN keeps the icon's shape from its alpha channel and replaces its pixels with the
          // store color.
          val iconDrawable = fragment.requireView().findViewById<DeliveryTextView>(R.id.title)
                  .compoundDrawable()
          iconDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
      }
    })

    component.getOrderDetails(this).observe(this, Observer {
      // A null details map is ignored. Each field is formatted from one key: total, subtotal,
      // deliveryFee or discounts.
      runWhenAttached { fragment ->
        it ?: return@runWhenAttached
        fragment.requireView().findViewById<TextView>(R.id.totalValue).text =
          TextHelper.formatCurrency(fragment.requireContext(), it["total"])
        fragment.requireView().findViewById<TextView>(R.id.subtotalValue).text =
          TextHelper.formatCurrency(fragment.requireContext(), it["subtotal"])
        fragment.requireView().findViewById<TextView>(R.id.deliveryFeeValue).text =
          TextHelper.formatCurrency(fragment.requireContext(), it["deliveryFee"])
        fragment.requireView().findViewById<TextView>(R.id.discountValue).text =
          TextHelper.formatCurrency(fragment.requireContext(), it["discounts"])
      }
    })
  }

  // Shows an error when the card's expiry year/month is already past, otherwise submits the order
  fun checkCardExpiry() {
    // A missing year or month falls back to 0, so a card with no expiry year always counts as
    // expired.
    val year = selectedCard.cardExpiryYear ?: 0
    val month = selectedCard.cardExpiryMonth ?: 0
    // Calendar.MONTH is zero-based, hence the +1. If the current month index is 4, the value
    // becomes 5, so in the same year a card expiring in month 5 still passes and one expiring in
    // month 4 fails.
    if (Calendar.getInstance().get(Calendar.YEAR) > year ||
      (Calendar.getInstance().get(Calendar.YEAR) == year && Calendar.getInstance().get(
        Calendar.MONTH
      ) + 1 > month)
    ) {
      showDialogError(
        SpannableString(
          app.resources.getString(
            com.ellenia.filetDoChef.R.string.expired_expiry_date
          )
        )
      )
    } else {
      finishOrder(selectedCard)
    }
  }

  /**
   * The order always uses one installment, no card token and the online channel. The card
   * parameter may be null.
   */
  fun finishOrder(card: Card?) {
    val paymentOrder = PaymentOrder()
    paymentOrder.card = card
    paymentOrder.installments = 1
    paymentOrder.cardToken = null
    paymentOrder.channel = "online"

    // The form data is built from selectedCard, not from the card parameter. A direct call
    // therefore still needs selectedCard to be initialized.
    val onlinePaymentFormData =
      OnlinePaymentFormData(selectedCard, true, null)

    runWhenAttached { it.showLoading() }

    component.finishOrder(this, paymentOrder,
      object : OnNextSubscriber<SubmitOrderResponse>() {
        // On failure the loading indicator is hidden and a generic error snackbar is shown.
        override fun onError(e: Throwable?) {
          runWhenAttached { it.hideLoading() }
          runWhenAttached { it.showSnackBar(app.getString(com.ellenia.filetDoChef.R.string.generic_error)) }
        }

        override fun onNext(submitOrderResponse: SubmitOrderResponse) {
          runWhenAttached { it.hideLoading() }
          // The presenter is passed twice, and the component picks which of the callbacks below to
          // call for this response.
          component.handleSubmitResponse(this@CardSelectedPresenter, this@CardSelectedPresenter,
            submitOrderResponse, onlinePaymentFormData)
        }
      })
  }

  /**
   * The interface callbacks below forward to the fragment only while it is attached.
   */
  override fun showDialogError(text: Spanned) {
    runWhenAttached { it.showDialogError(text) }
  }

  override fun showAnotherMethodDialogError(text: Spanned, enabledButton: Boolean) {
    runWhenAttached { it.showAnotherMethodDialogError(text, enabledButton) }
  }

  override fun showSnackBar(error: String) {
    runWhenAttached { it.showSnackBar(error) }
  }

  override fun showFillAdditionalUserInfoDialog(missingFields: List<MissingField>) {
    runWhenAttached { it.showFillAdditionalUserInfoDialog(missingFields) }
  }

  override fun showBillingAddressNeededDialog(onlinePaymentFormData: OnlinePaymentFormData) {
    runWhenAttached { it.showBillingAddressNeededDialog(onlinePaymentFormData) }
  }

  override fun onShowCheckoutDone(paymentId: Long) {
    runWhenAttached { it.showCheckoutDone(paymentId) }
  }
}
