/*
 * Holds what the user types on the card form, with the number and CVV filtered to digits, and
 * checks each field with isFieldValid. That check serves moving on to the next field,
 * verifyNextField and the final check. A valid form is either paid through
 * PaymentPresenterComponent in finishOrder, or only stored by saveCard, which closes the screen
 * with a result. All view work goes through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.CardDetailsFragment
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.CardsResponse
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.InputMask
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.widgets.GenericMaskedInput
import com.ellenia.filetDoChef.R

import java.util.Calendar

/**
 * The new card form: checks each field as the user moves on, draws the card preview and pays the
 * order with the card, or only saves it when the screen was opened to add a card.
 */
class CardDetailsPresenter : SimplePresenter<CardDetailsFragment>() {

    /**
     * Created on first use; it supplies the order summary, sends the payment and handles the
     * server's answer.
     */
    private val component: PaymentPresenterComponent by lazy { PaymentPresenterComponent() }

    /**
     * Digits only, as onCardNumberChanged leaves it; buildCard sends it whole and sends its last
     * four digits separately.
     */
    private var cardNumber = ""
    var cardHolderName = ""
    var cardExpiry = ""
    private var cardCvv = ""

    // 1 card number, 2 holder name, 3 expiry, 4 CVV
    var fieldStep = 1

    /**
     * Set by the billing-address checkbox; when true, onFinishOrderClicked asks for an address
     * before paying.
     */
    var billingAddressRequired = false
    var shouldSaveCard = false
    var address: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refills the four summary amounts each time the order details change; a null update
        // leaves them as they are.
        component.getOrderDetails(this).observe(this, Observer { details ->
            runWhenAttached { fragment ->
                details ?: return@runWhenAttached
                val view = fragment.requireView()
                view.findViewById<TextView>(R.id.totalValue).text = TextHelper.formatCurrency(fragment.requireContext(), details["total"])
                view.findViewById<TextView>(R.id.subtotalValue).text = TextHelper.formatCurrency(fragment.requireContext(), details["subtotal"])
                view.findViewById<TextView>(R.id.deliveryFeeValue).text = TextHelper.formatCurrency(fragment.requireContext(), details["deliveryFee"])
                view.findViewById<TextView>(R.id.discountValue).text = TextHelper.formatCurrency(fragment.requireContext(), details["discounts"])
            }
        })
    }

    /**
     * Spaces or dashes from the mask are dropped, so "4111 1111" is stored as "41111111" before
     * the preview is redrawn.
     */
    fun onCardNumberChanged(content: String) {
        cardNumber = content.filter { it.isDigit() }
        updateViewWithCardDetails()
    }

    fun onCardCvvChanged(content: String) {
        cardCvv = content.filter { it.isDigit() }
    }

    // Draws what has been typed so far on the card preview
    fun updateViewWithCardDetails() {
        runWhenAttached { fragment ->
            val view = fragment.requireView()
            // Each preview field is built afresh from the stored values; the expiry is reduced to
            // digits before the month/year mask is applied.
            view.findViewById<TextView>(R.id.card_number).text = InputMask.CardNumber().mask(cardNumber)
            view.findViewById<TextView>(R.id.cardholder_name).text = cardHolderName.uppercase()
            view.findViewById<TextView>(R.id.card_expiry).text = InputMask.MonthYear().mask(expiryDigits())
        }
    }

    /**
     * Any step other than 1, 2 or 3 gives the CVV, which is how isFieldValid treats it too.
     */
    fun getCurrentFieldValue(): String = when (fieldStep) {
        1 -> cardNumber
        2 -> cardHolderName
        3 -> cardExpiry
        else -> cardCvv
    }

    /**
     * Checks only the field at fieldStep. A valid one clears the error and lets the fragment go
     * on; an invalid one shows the error and stays.
     */
    fun onAboutToGoToNextField() {
        runWhenAttached { fragment ->
            if (isFieldValid(fieldStep)) {
                fragment.hideFieldError()
                fragment.onAddressAction()
            } else {
                fragment.showFieldError()
            }
        }
    }

    // Remembers whether the field the form moved to already holds a valid value, so an autofilled
    // field can be passed without another check
    fun verifyNextField(step: Int) {
        // Any step other than 2 to 4 records nothing; the keys share their names with DETAIL_KEYS.
        val key = when (step) {
            2 -> "cardHolderName"
            3 -> "cardExpiry"
            4 -> "cardCVV"
            else -> return
        }
        runWhenAttached { it.fieldValidity[key] = isFieldValid(step) }
    }

    fun onFinishOrderClicked(saveCard: Boolean) {
        // Checks the fields in form order and reports only the first bad one: a good number with a
        // past expiry stops at step 3 and names FIELD_NAMES[2].
        val invalidStep = (1..4).firstOrNull { !isFieldValid(it) }
        if (invalidStep != null) {
            runWhenAttached { it.showFieldError(it.getString(FIELD_NAMES[invalidStep - 1])) }
            return
        }

        // Built before the billing check so the billing-address dialog receives the same form that
        // finishOrder would get.
        val form = OnlinePaymentFormData(buildCard(), saveCard, null)
        if (billingAddressRequired && address == null) {
            runWhenAttached { it.showBillingAddressNeededDialog(form) }
            return
        }
        finishOrder(form, saveCard)
    }

    /**
     * Ticked means no separate billing address is needed; unticking requires one and drops any
     * address chosen before.
     */
    fun onBillingAddressCheckboxChange(isChecked: Boolean) {
        billingAddressRequired = !isChecked
        if (!isChecked) address = null
    }

    fun resetBillingAddress() {
        address = null
        billingAddressRequired = true
        runWhenAttached { it.resetBillingAddressUnchecked() }
    }

    /**
     * Pays the order with the card of the form, or with the card typed in when there is no form
     * yet; a card the user asked to keep is saved once the order is taken.
     */
    fun finishOrder(form: OnlinePaymentFormData?, saveCardChecked: Boolean) {
        val formData = form ?: OnlinePaymentFormData(buildCard(), saveCardChecked, null)
        val paymentOrder = PaymentOrder()
        paymentOrder.card = formData.card
        paymentOrder.channel = "online"

        runWhenAttached { it.showLoading() }

        component.finishOrder(this, paymentOrder, object : OnNextSubscriber<SubmitOrderResponse>() {
            override fun onNext(response: SubmitOrderResponse) {
                runWhenAttached { it.hideLoading() }
                // The card is saved only after the order succeeds; both save handlers are empty,
                // so the outcome of saving is not shown to the user.
                if (saveCardChecked && response.statusType == BaseResponse.Status.Success) {
                    formData.card?.let { requestSaveCard(it).subscribe({}, {}) }
                }
                // Runs for every answer, success or not, leaving the component to decide what the
                // screen shows.
                runWhenAttached { component.handleSubmitResponse(this@CardDetailsPresenter, it, response, formData) }
            }

            override fun onError(e: Throwable) {
                runWhenAttached {
                    it.hideLoading()
                    it.showError(app.getString(R.string.generic_error))
                }
            }
        })
    }

    /**
     * Only keeps the card, with this billing address, and hands the outcome back to the screen
     * that asked for a new card.
     */
    fun saveCard(address: Address) {
        // Stored first because buildCard puts this address into the card as its last field.
        this.address = address
        runWhenAttached { it.showLoading() }

        requestSaveCard(buildCard()).subscribe({ response ->
            runWhenAttached { fragment ->
                fragment.hideLoading()
                // RESULT_OK is sent either way; the caller reads saved_card, and on failure
                // saved_card_error_msg holds the server message or an empty string.
                val saved = response.statusType == BaseResponse.Status.Success
                val result = Intent()
                        .putExtra("saved_card", saved)
                        .putExtra("saved_card_error_msg", if (saved) "" else response.message ?: "")
                fragment.activity?.setResult(Activity.RESULT_OK, result)
                fragment.activity?.finish()
            }
        }, {
            runWhenAttached {
                it.hideLoading()
                it.showError(app.getString(R.string.generic_error))
            }
        })
    }

    // Puts the card read by the camera into the form's fields, which update this presenter
    fun fillCardDetails(details: HashMap<String, String>) {
        // Keys map by position to fragment.fields: index 0 is the number, 1 the name, 2 the expiry
        // and 3 the CVV; a key missing from details leaves its field untouched.
        runWhenAttached { fragment ->
            DETAIL_KEYS.forEachIndexed { index, key ->
                details[key]?.let {
                    fragment.fields[index].view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(it)
                }
            }
        }
    }

    /**
     * Sends the card under the card key to the configured brand and store, using an empty store
     * when none is set.
     */
    private fun requestSaveCard(card: Card) =
            app.webservices.saveCard(AppSettings.default.brand, AppSettings.default.store ?: "", mapOf("card" to card))
                    .compose(DefaultSchedulers.create<CardsResponse>())

    /**
     * With cardExpiry "08/29", the digits "0829" give month 8 and year 2029; a blank expiry gives
     * null for both.
     */
    private fun buildCard(): Card {
        val expiry = expiryDigits()
        return Card(null, null, null, null,
                cardNumber.takeLast(4),
                expiry.take(2).toIntOrNull(),
                expiryYear(expiry),
                cardHolderName.trim().uppercase(),
                null, null, null, null, null,
                cardCvv,
                cardNumber,
                address)
    }

    /**
     * The CVV needs 3 or 4 digits; steps outside 1 to 3 are treated as the CVV.
     */
    private fun isFieldValid(step: Int): Boolean = when (step) {
        1 -> ValidationUtil.isValidCardNumber(cardNumber)
        2 -> ValidationUtil.isValidName(cardHolderName)
        3 -> isExpiryValid()
        else -> cardCvv.length in 3..4
    }

    private fun expiryDigits() = cardExpiry.filter { it.isDigit() }

    // "0829" and "082029" both give 2029
    private fun expiryYear(expiry: String): Int? =
            expiry.drop(2).toIntOrNull()?.let { if (it < 100) it + 2000 else it }

    // A card still pays in its expiry month
    private fun isExpiryValid(): Boolean {
        val expiry = expiryDigits()
        if (expiry.length != 4 && expiry.length != 6) return false
        val month = expiry.take(2).toInt()
        val year = expiryYear(expiry) ?: return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1: in month 5 of the current year, expiry month
        // 5 passes and month 4 fails.
        return month in 1..12 &&
                (year > currentYear || (year == currentYear && month >= now.get(Calendar.MONTH) + 1))
    }

    companion object {
        /**
         * DETAIL_KEYS follows the order of fragment.fields; FIELD_NAMES is indexed by step minus
         * one.
         */
        private val DETAIL_KEYS = listOf("cardNumber", "cardHolderName", "cardExpiry", "cardCVV")
        private val FIELD_NAMES = listOf(R.string.card_number, R.string.cardholder_name, R.string.card_expiry_hint, R.string.card_cvv_hint)
    }
}
