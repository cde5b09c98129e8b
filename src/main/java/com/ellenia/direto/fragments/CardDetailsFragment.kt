/*
 * Runs a step-by-step card entry screen. A ViewPager holds one input page per card field, and each
 * page's text changes go to CardDetailsPresenter, which answers through the view callbacks here.
 * showFieldAt is the one place that records the current step. It tells the presenter the step
 * number, shows or hides the photo button, and flips the card preview between front and back when
 * moving between expiry and CVV. onAddressAction moves to the next page, or, past the last one,
 * swaps the arrow button for the finish-order or save-card controls. Address, camera and profile
 * screens are opened with startActivityForResult, and onActivityResult routes their results by
 * request code back into the presenter.
 */
package com.ellenia.direto.fragments

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.transition.Fade
import android.support.transition.Slide
import android.support.transition.TransitionManager
import android.support.transition.TransitionSet
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.view.autofill.AutofillManager
import android.widget.Toast

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.extensions.applyBackgroundColor
import com.ellenia.direto.extensions.applyBackground
import com.ellenia.direto.extensions.ToolbarExtensionsKt
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.direto.interfaces.CheckoutMakerInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.CardDetailsPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.InputMask
import com.ellenia.direto.utils.SimplePagerAdapter
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.TextChangeObserver
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.GenericMaskedInput
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.focusChanges
import com.jakewharton.rxbinding.view.layoutChanges

import icepick.State

import kotlinx.android.synthetic.main.fragment_card_details.*
import kotlinx.android.synthetic.main.fragment_card_details.view.*

class CardDetailsFragment : BasePresenterFragment(), CheckoutMakerInterface {
    // Casts the base presenter; the cast holds because createPresenter always returns a
    // CardDetailsPresenter.
    internal val cardPresenter: CardDetailsPresenter
        get() = presenter as CardDetailsPresenter

    // Index into fields of the page on screen. Only showFieldAt writes it, and icepick's @State
    // keeps it across recreation.
    @State var currentPosition: Int = 0
    var selectedIndex: Int = 0

    // Becomes true when onAddressAction steps past the last field and shows the finish controls.
    // showFieldAt clears it when the user moves back.
    @State var isReadyToFinish: Boolean = false
    // Hint resource of the field shown before the current one. showFieldAt compares it with the
    // new field's hint to choose a flip direction; 0 means no field has been shown yet.
    @State var lastHint: Int = 0

    // Visibility given to the billing address checkbox when the finish controls appear for a
    // non-return card. It defaults to INVISIBLE, so the checkbox keeps its space but stays hidden
    // unless this value is changed.
    @State var mBillingAddressCheckboxVisibility: Int = View.INVISIBLE

    // Order matters: indexes 0 to 3 are used directly by the autofill copiers in setupViews and by
    // moveToSecondField. Each observer first recolours the next button and then passes the text to
    // the presenter. Each trailing lambda makes the same onAboutToGoToNextField call that the
    // right arrow button makes.
    internal val fields = listOf(
            Field(R.string.card_number, InputType.TYPE_CLASS_NUMBER, TextChangeObserver { content ->
                updateNextButton(content)
                // Card number and CVV go through presenter methods, while holder name and expiry
                // below are stored as plain properties.
                cardPresenter.onCardNumberChanged(content)
            }, InputMask.CardNumber(), {
                cardPresenter.onAboutToGoToNextField()
            }),
            Field(R.string.cardholder_name, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, TextChangeObserver { content ->
                updateNextButton(content)
                // Because this only sets a property, the preview has to be refreshed by the
                // explicit updateViewWithCardDetails call that follows.
                cardPresenter.cardHolderName = content
                cardPresenter.updateViewWithCardDetails()
            }, InputMask.CardHolderName(), {
                cardPresenter.onAboutToGoToNextField()
            }),
            Field(R.string.card_expiry_hint, InputType.TYPE_CLASS_NUMBER, TextChangeObserver { content ->
                updateNextButton(content)
                cardPresenter.cardExpiry = content
                cardPresenter.updateViewWithCardDetails()
            }, InputMask.MonthYear(), {
                cardPresenter.onAboutToGoToNextField()
            }),
            Field(R.string.card_cvv_hint, InputType.TYPE_CLASS_NUMBER, TextChangeObserver { content ->
                updateNextButton(content)
                cardPresenter.onCardCvvChanged(content)
            }, InputMask.Cvv(), {
                cardPresenter.onAboutToGoToNextField()
            })
    )

    // Tells which of cardPreview or card_preview_back faces the user. The flip code sets it as
    // soon as a flip starts, showFieldError shakes the face it names, and isNetworkErrorEnabled
    // reads it.
    @State var isShowingFrontOfTheCard: Boolean = true

    // While true, showFieldError returns without any effect.
    var isLocked: Boolean = false
    var billingAddressUnchecked: Boolean = false
    // Read from the "fback" argument in setupViews and used only by isNetworkErrorEnabled.
    private var fromBack = false

    val timeoutMs = 500
    // setupViews seeds it with three keys, all set to false.
    var fieldValidity: MutableMap<String, Boolean> = mutableMapOf()

    fun resetBillingAddressUnchecked() {
        billingAddressUnchecked = false
    }

    // Starts true; toggleOrderDetails flips it right after starting the collapse or expand
    // animation.
    private var isOrderDetailsExpanded = true

    // Original background of the current field page, saved by showFieldError before it paints the
    // error drawable. hideFieldError restores it and sets it back to null, so null means no error
    // background is applied.
    private var fieldBackground: Drawable? = null
    // Read from the "return_card" argument. It swaps the finish controls for the save button and
    // changes the loading text to saving_card.
    private var isReturnCard = false

    // Non-null only while the loading dialog is open; showLoading checks it so repeated calls do
    // not stack dialogs.
    private var progressDialog: ProgressDialog? = null

    // Both sets are kept so a new flip can end a still-running flip in the other direction before
    // starting.
    private var frontFlipAnimatorSet: AnimatorSet? = null
    private var backFlipAnimatorSet: AnimatorSet? = null

    // Assigned in setupViews; anything touching it before then throws.
    private lateinit var fieldsAdapter: SimplePagerAdapter<Field>

    @State var mIsSaveCardAvailable = false
    @State var mGooglePayEnabled = false
    @State var mIsNewCard = false
    @State var mNewCardFragmentShown = false
    @State var mTotalPrice = 0.0
    @State var mShowingCheckoutDone = false
    @State var mMerchantId: String? = null
    // Payment form held while an address screen is open. The ADDRESS_FOR_BILLING and
    // REQUEST_ORDER_ADDRESS results resend it, and @State keeps it if the fragment is recreated
    // meanwhile.
    @State var mFormDataBeforeRequestingAddress: OnlinePaymentFormData? = null
    @State var mTotal: String = ""
    @State var mVoucherCode: String = ""

    // Inflates the layout and gives the card preview its transition name, so the shared-element
    // transition can match it. The view!! throws if the inflater is null.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.fragment_card_details, container, false)

        ViewCompat.setTransitionName(view!!.findViewById(R.id.cardPreview), getString(R.string.card_preview_transition_name))

        return view
    }

    // Styles the toolbar, reads the two arguments, seeds fieldValidity, and wires the pager,
    // buttons, checkboxes and hidden autofill form.
    override fun setupViews() {
        ToolbarExtensionsKt.setupToolbar(view!!.findViewById(R.id.toolbar), appCompatActivity)
        StatusBarColor.setColor(activity, AppSettings.default.color, true)
        view!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppSettings.default.color)
        isReturnCard = arguments?.getBoolean("return_card", false) ?: false
        fromBack = arguments?.getBoolean("fback", false) ?: false

        fieldValidity["cardHolderName"] = false
        fieldValidity["cardExpiry"] = false
        fieldValidity["cardCVV"] = false

        // Runs once: the listener removes itself on the first pre-draw and then resumes the
        // activity's postponed enter transition, so the shared preview animates to its laid-out
        // position. Returning true lets that frame draw.
        view!!.findViewById<View>(R.id.cardPreview).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                cardPreview.viewTreeObserver.removeOnPreDrawListener(this)
                activity?.supportStartPostponedEnterTransition()
                return true
            }
        })

        // The bind lambda stores each inflated page on its Field, which is how later code finds a
        // field's editText through fields[i].view. It also gives the page its hint, input type,
        // observer and autofill hooks.
        fieldsAdapter = SimplePagerAdapter(fields, R.layout.card_details_field) { field, itemView ->
            field.view = itemView
            val editText = itemView.findViewById<GenericMaskedInput>(R.id.editText)
            editText.setHint(field.hintRes)
            editText.inputType = field.inputType
            editText.addTextChangedListener(field.textObserver)
            setupAutofill(editText, itemView.context)
        }

        viewpager.adapter = fieldsAdapter
        // Keeping every page alive keeps each fields[i].view attached, so autofilled text can be
        // copied into pages that are not on screen.
        viewpager.offscreenPageLimit = fields.size
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Any page change clears the error message and background left by showFieldError.
                hideFieldError()
            }
        })
        left_button.setOnClickListener { goToPreviousField() }
        right_button.setOnClickListener { cardPresenter.onAboutToGoToNextField() }
        finishOrder.setOnClickListener { toggleOrderDetails() }
        finishOrderBtn.setOnClickListener { cardPresenter.onFinishOrderClicked(save_card_checkbox.isChecked) }
        // Checking opens the address screen, and the REQUEST_ADDRESS result sets the checkbox and
        // the presenter's address. Unchecking marks a billing address as required again. Setting
        // isChecked in that result handler calls this listener again only when the value actually
        // changes.
        billing_address_checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startActivityForResult(IntentsFactory.addressIntent(activity, true), REQUEST_ADDRESS)
            } else {
                cardPresenter.billingAddressRequired = true
            }
        }
        save_card_checkbox.setOnCheckedChangeListener { _, isChecked -> cardPresenter.shouldSaveCard = isChecked }

        // Opens the address screen; the REQUEST_SAVE_CARD_ADDRESS result saves the card with the
        // chosen address.
        btn_save.setOnClickListener {
            startActivityForResult(IntentsFactory.addressIntent(activity, true), REQUEST_SAVE_CARD_ADDRESS)
        }

        btn_photo.setOnClickListener(OpenCameraClickListener(this))

        // The hidden form receives autofilled card data and copies it into the visible fields
        phony_form.credit_card_number.addTextChangedListener(TextChangeObserver { text ->
            fields[0].view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(text)
            // Only the card number copier moves the pager, jumping to the holder name page; the
            // other three only fill their pages.
            moveToSecondField()
        })
        phony_form.credit_card_holder_name.addTextChangedListener(TextChangeObserver { text ->
            fields[1].view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(text)
        })
        phony_form.credit_card_expiration.addTextChangedListener(TextChangeObserver { text ->
            fields[2].view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(text)
        })
        phony_form.credit_card_security_code.addTextChangedListener(TextChangeObserver { text ->
            fields[3].view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(text)
        })
    }

    override fun createPresenter(): BasePresenter {
        return CardDetailsPresenter()
    }

    // When the back of the card is showing and the fragment was opened with "fback", flips to the
    // front and finishes the activity 600 ms later, so the flip can run before the exit
    // transition. It returns true only in that case.
    fun isNetworkErrorEnabled(): Boolean {
        if (!isShowingFrontOfTheCard && fromBack) {
            flipCardToFront()
            cardPreview.postDelayed({ activity?.supportFinishAfterTransition() }, 600)
            return true
        }
        return false
    }

    // Disables both action buttons. A non-cancelable, indeterminate dialog is created only when
    // none exists and the activity is not finishing, and its message depends on isReturnCard.
    override fun showLoading() {
        finishOrderBtn.isEnabled = false
        finishOrderBtn.text = getString(R.string.wait)
        btn_save.isEnabled = false
        if (!appCompatActivity.isFinishing && progressDialog == null) {
            progressDialog = ProgressDialog.show(appCompatActivity, resources.getString(R.string.loading),
                    resources.getString(if (isReturnCard) R.string.saving_card else R.string.sending_order), true, false)
            progressDialog!!.show()
        }
    }

    // Reverses showLoading; when no dialog exists, only the button state is reset.
    override fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
        finishOrderBtn.text = getString(R.string.finish_order)
        finishOrderBtn.isEnabled = true
        btn_save.isEnabled = true
    }

    override fun showError(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    // Locks the activity to portrait, records that checkout is done, and opens the done screen
    // with the payment id and the default store.
    override fun setPaymentId(paymentId: Long) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mShowingCheckoutDone = true
        startActivity(IntentsFactory.orderCheckoutDoneIntent(
                context,
                paymentId,
                AppSettings.default.store))
    }

    override fun showTextWithCancel(text: Spanned, shouldReplaceCardOption: Boolean) {
        DialogHelper.showCardErrorDialog(this, text, shouldReplaceCardOption)
    }

    override fun showText(text: Spanned) {
        DialogHelper.showDialogError(this, text)
    }

    override fun showBillingAddressNeededDialog(form: OnlinePaymentFormData) {
        DialogHelper.showBillingAddressNeededDialog(this, form) {
            val intent = IntentsFactory.addressIntent(activity, true)
            mFormDataBeforeRequestingAddress = form
            startActivityForResult(intent, ADDRESS_FOR_BILLING)
        }
    }

    // Routes each returned screen by the request code it was started with; the codes are listed in
    // the companion object.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OPEN_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera screen returns the card fields as a serialized map under
                    // "cardDetails", which the presenter uses to fill the form.
                    val cardDetails = data?.getSerializableExtra("cardDetails") as HashMap<String, String>
                    cardPresenter.fillCardDetails(cardDetails)
                }
            }

            // Both the billing address dialog and the missing-fields screen use this code. On OK,
            // the saved card is copied field by field with the returned address added, the Google
            // Pay token and save flag are carried over, and the order is sent. With no saved form,
            // nothing happens.
            ADDRESS_FOR_BILLING -> {
                if (resultCode == Activity.RESULT_OK) {
                    val address = data!!.getParcelableExtra<Address>(AddressParentFragment.resultAddressKey)
                    val card = mFormDataBeforeRequestingAddress?.card
                    card?.let { currentCard ->
                        val cardWithAddress = Card(currentCard.isPrimary,
                                currentCard.isSelected,
                                currentCard.id,
                                currentCard.cardBrand,
                                currentCard.cardLastNumbers,
                                currentCard.cardExpiryMonth,
                                currentCard.cardExpiryYear,
                                currentCard.cardHolderName,
                                currentCard.reference,
                                currentCard.document,
                                currentCard.status,
                                currentCard.cardBrandLogo,
                                currentCard.cardBrandImage,
                                currentCard.cvv,
                                currentCard.number,
                                address)
                        val googlePayRawToken = mFormDataBeforeRequestingAddress?.google_pay_raw_token
                        val shouldSaveCard = mFormDataBeforeRequestingAddress?.should_save_card
                        val paymentFormData = OnlinePaymentFormData(cardWithAddress, shouldSaveCard, googlePayRawToken)
                        cardPresenter.billingAddressRequired = false
                        cardPresenter.address = address
                        cardPresenter.finishOrder(paymentFormData, save_card_checkbox.isChecked)
                    }

                } else {
                    // Cancelling the address screen here closes the whole activity.
                    activity!!.finish()
                }
            }

            REQUEST_ORDER_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Resends the saved form unchanged; the save flag comes from the checkbox as
                    // it stands now.
                    cardPresenter.finishOrder(mFormDataBeforeRequestingAddress, save_card_checkbox.isChecked)
                }
            }

            REQUEST_ADDRESS -> {
                // A missing result or a cancel unchecks the box and sets the billing address back
                // to required.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    billing_address_checkbox.isChecked = true
                    cardPresenter.billingAddressRequired = false
                    cardPresenter.address = data.getParcelableExtra(AddressParentFragment.resultAddressKey)
                } else {
                    billing_address_checkbox.isChecked = false
                    cardPresenter.billingAddressRequired = true
                }
            }

            REQUEST_SAVE_CARD_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The card is saved only when the address screen returns a non-null address;
                    // otherwise nothing happens.
                    val address: Address? = data.getParcelableExtra<Address>(AddressParentFragment.resultAddressKey)
                    if (address != null) {
                        cardPresenter.saveCard(address)
                    }
                }
            }
        }
    }

    // An empty value gives a black arrow on the default background, while a non-empty one uses the
    // brand colour and leaves the arrow drawable's own tint. context?.run skips all of this when
    // the fragment is detached.
    private fun updateNextButton(content: String) {
        context?.run {

            val iconOnNext = ContextCompat.getDrawable(this, R.drawable.ic_keyboard_arrow_right_white)
            if (content.isEmpty()) {
                iconOnNext?.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP)
                right_button.applyBackgroundColor(ContextCompat.getColor(this, R.color.default_background_color))
            } else {
                right_button.applyBackgroundColor(AppSettings.default.color)
            }

            right_button.setImageDrawable(iconOnNext)
        }
    }

    // Only the fade gets fadeDuration; the slide keeps its default duration.
    private fun createFadeSlideTransition(fadeDuration: Long) =
            TransitionSet()
                    .addTransition(Slide())
                    .addTransition(Fade().apply { duration = fadeDuration })!!

    // Going backwards from the finish state hides the finish controls, shows the arrow again and
    // posts a focus request to the field at the old currentPosition. That field is the last one,
    // since onAddressAction sets isReadyToFinish only there.
    internal fun showFieldAt(position: Int) {

        if (position < currentPosition && isReadyToFinish) {
            isReadyToFinish = false

            right_button.visibility = View.VISIBLE

            TransitionManager.beginDelayedTransition(constraint_layout, createFadeSlideTransition(150))

            finish_order_group.visibility = View.INVISIBLE
            finishOrder.visibility = View.INVISIBLE
            btn_save.visibility = View.INVISIBLE
            billing_address_checkbox.visibility = View.INVISIBLE

            activity!!.window.currentFocus?.clearFocus()

            val editText = fields[currentPosition].view?.findViewById<GenericMaskedInput>(R.id.editText)
            if (editText != null) {
                editText.post { editText.requestFocus() }
            }
        }

        currentPosition = position

        // Turns the field into a 1-based step: number 1, holder name 2, expiry 3, CVV 4. A field
        // with any other hint would pass its hint resource id as the step.
        cardPresenter.fieldStep =
                when (fields[position].hintRes) {
                    R.string.card_number -> {
                        // The number page fades the photo button in and makes it visible at the
                        // start, the holder name page fades it out and removes it at the end, and
                        // later pages hide it at once.
                        btn_photo.animate()
                                .alpha(1f)
                                .withStartAction(Runnable
                                { btn_photo.visibility = View.VISIBLE })
                                .setInterpolator(AccelerateInterpolator()).duration = 200
                        1;
                    }
                    R.string.cardholder_name -> {
                        btn_photo.animate()
                                .alpha(0f)
                                .withEndAction(Runnable
                                { btn_photo.visibility = View.GONE })
                                .setInterpolator(DecelerateInterpolator()).duration = 200; 2;
                    };
                    R.string.card_expiry_hint -> {
                        btn_photo.visibility = View.GONE
                        3
                    };
                    R.string.card_cvv_hint -> {
                        btn_photo.visibility = View.GONE
                        4
                    };
                    else -> {
                        btn_photo.visibility = View.GONE
                        fields[position].hintRes
                    }
                }

        // Runs after fieldStep is updated, so the arrow colour reflects the value of the field now
        // shown.
        updateNextButton(cardPresenter.getCurrentFieldValue())

        // Expiry to CVV (index 2 to 3) flips to the back; CVV back to expiry flips to the front,
        // but only if the back is showing.
        if (lastHint == R.string.card_expiry_hint && fields[position].hintRes == R.string.card_cvv_hint) {
            // Ends a front flip still in progress so two flips do not animate the same views at
            // once.
            if (frontFlipAnimatorSet?.isRunning == true) {
                frontFlipAnimatorSet?.end()
            }

            val frontFlipAnimator = AnimatorInflater.loadAnimator(activity, R.animator.card_flip_right_out) as AnimatorSet
            frontFlipAnimator.setTarget(view!!.findViewById(R.id.cardPreview))

            // The front loses its shadow at once (duration 0). The back gains its shadow over 200
            // ms after a delay of the platform's medium animation time plus 200 ms.
            val frontShadowRemoveAnimator = ObjectAnimator.ofFloat(
                    view!!.findViewById(R.id.cardPreview),
                    "cardElevation",
                    view!!.findViewById<CardView>(R.id.cardPreview).cardElevation, 0f
            )
            frontShadowRemoveAnimator.duration = 0

            val backShadowAnimator = ObjectAnimator.ofFloat(
                    view!!.findViewById(R.id.card_preview_back),
                    "cardElevation",
                    0f, resources.getDimension(R.dimen.card_preview_elevation)
            )
            backShadowAnimator.duration = 200
            backShadowAnimator.startDelay = resources.getInteger(android.R.integer.config_mediumAnimTime) + 200L

            val backFlipAnimator = AnimatorInflater.loadAnimator(activity, R.animator.card_flip_right_in) as AnimatorSet
            backFlipAnimator.setTarget(view!!.findViewById(R.id.card_preview_back))

            backFlipAnimatorSet = AnimatorSet()
            backFlipAnimatorSet?.playTogether(
                    frontFlipAnimator, backFlipAnimator, frontShadowRemoveAnimator, backShadowAnimator
            )
            backFlipAnimatorSet?.start()

            // Set when the flip starts, not when it ends.
            isShowingFrontOfTheCard = false
        } else if ((lastHint == R.string.card_cvv_hint && fields[position].hintRes == R.string.card_expiry_hint) && !isShowingFrontOfTheCard) {
            flipCardToFront()
        }

        // Saved so the next call can detect the expiry/CVV boundary.
        lastHint = fields[position].hintRes
    }

    // Mirrors the back flip: it ends any running back flip, flips the front in and the back out,
    // and restores the front's shadow after the same delay.
    private fun flipCardToFront() {
        if (backFlipAnimatorSet?.isRunning == true) {
            backFlipAnimatorSet?.end()
        }

        val frontFlipAnimator = AnimatorInflater.loadAnimator(activity, R.animator.card_flip_left_in) as AnimatorSet
        frontFlipAnimator.setTarget(view!!.findViewById(R.id.cardPreview))

        val frontShadowAnimator = ObjectAnimator.ofFloat(
                view!!.findViewById(R.id.cardPreview),
                "cardElevation",
                0f, resources.getDimension(R.dimen.card_preview_elevation)
        )
        frontShadowAnimator.duration = 200
        frontShadowAnimator.startDelay = resources.getInteger(android.R.integer.config_mediumAnimTime) + 200L

        val backShadowRemoveAnimator = ObjectAnimator.ofFloat(
                view!!.findViewById(R.id.card_preview_back),
                "cardElevation",
                view!!.findViewById<CardView>(R.id.card_preview_back).cardElevation, 0f
        )
        backShadowRemoveAnimator.duration = 0

        val backFlipAnimator = AnimatorInflater.loadAnimator(activity, R.animator.card_flip_left_out) as AnimatorSet
        backFlipAnimator.setTarget(view!!.findViewById(R.id.card_preview_back))

        frontFlipAnimatorSet = AnimatorSet()
        frontFlipAnimatorSet?.playTogether(
                frontFlipAnimator, backFlipAnimator, frontShadowAnimator, backShadowRemoveAnimator
        )
        frontFlipAnimatorSet?.start()

        isShowingFrontOfTheCard = true
    }

    // Example: at index 1, not finished, it moves to 2 and asks the presenter to verify step 3. At
    // index 3 it shows the finish controls instead. Once finished, min keeps the position at 3,
    // and showFieldAt(3) leaves the finish state in place because 3 is not less than 3.
    fun onAddressAction() {
        if (isReadyToFinish || currentPosition < fields.size - 1) {
            val position = Math.min(currentPosition + 1, fields.size - 1)
            viewpager.setCurrentItem(position, true)
            showFieldAt(position)
            // position + 1 is the same 1-based step number that showFieldAt gives to fieldStep.
            cardPresenter.verifyNextField(position.plus(1))
        } else {
            isReadyToFinish = true
            right_button.visibility = View.GONE
            flipCardToFront()
            TransitionManager.beginDelayedTransition(constraint_layout, createFadeSlideTransition(900))
            // A return card shows only the save button; otherwise the finish group, the order
            // summary and the billing checkbox appear, the checkbox with
            // mBillingAddressCheckboxVisibility.
            finish_order_group.visibility = if (isReturnCard) View.GONE else View.VISIBLE
            finishOrder.visibility = if (isReturnCard) View.GONE else View.VISIBLE
            btn_save.visibility = if (isReturnCard) View.VISIBLE else View.GONE
            billing_address_checkbox.visibility = if (isReturnCard) View.GONE else mBillingAddressCheckboxVisibility

            // Hides the keyboard and clears focus first. The focus request is posted so it runs
            // after the delayed transition has begun.
            activity!!.hideKeyboard()
            activity!!.window.currentFocus?.clearFocus()
            finishOrderBtn.post { finishOrderBtn.requestFocus() }
        }
    }

    // Set by showFieldError; while it is true, focusing a field no longer requests autofill.
    internal var isFieldErrorShown = false

    // Shakes the visible card face sideways by 4% of the preview width (for 1000 px: 0, -40, 40,
    // 0) and paints the current page with the error background. It shows "invalid" with the given
    // value, or the field's hint name when the value is null or empty, and vibrates.
    fun showFieldError(value: String? = null) {
        if (isLocked) {
            return
        }

        isFieldErrorShown = true
        val viewWidth = view!!.findViewById<View>(R.id.cardPreview).width
        val viewToAnimate = view!!.findViewById<View>(if (isShowingFrontOfTheCard) R.id.cardPreview else R.id.card_preview_back)
        val animator = ObjectAnimator.ofFloat(
                viewToAnimate,
                "translationX",
                0f, -viewWidth * 0.04f, viewWidth * 0.04f, 0f
        )
        animator.interpolator = BounceInterpolator()
        animator.interpolator = BounceInterpolator()
        animator.start()
        // Captured only when empty, so a second error in a row does not save the error drawable as
        // the original.
        if (fieldBackground == null) {
            fieldBackground = fields[currentPosition].view?.background
        }

        fields[currentPosition].view?.applyBackground(
                ResourcesCompat.getDrawable(resources, R.drawable.error_field_bg, activity!!.theme)!!
        )

        view!!.findViewById<DeliveryTextView>(R.id.field_error).text = when {
            value.isNullOrEmpty() -> getString(R.string.invalid_field, getString(fields[currentPosition].hintRes))
            else -> getString(R.string.invalid_field, value)
        }

        view!!.findViewById<DeliveryTextView>(R.id.field_error).visibility = View.VISIBLE

        Utils.vibratePattern()
    }

    // Page changes call this inside setCurrentItem, before showFieldAt updates currentPosition, so
    // the background is restored on the page that showed the error.
    fun hideFieldError() {
        view!!.findViewById<DeliveryTextView>(R.id.field_error).visibility = View.GONE

        fieldBackground?.let {
            fields[currentPosition].view?.applyBackground(it)
            fieldBackground = null
        }
    }

    // The dialog can only be left with its buttons. Completing the profile reuses the
    // ADDRESS_FOR_BILLING code, so a cancel there finishes the activity.
    override fun showFillAdditionalUserInfoDialog(missingFields: List<MissingField>) {
        AlertDialog.Builder(appCompatActivity, R.style.DeliveryAlertDialog)
                .setMessage(resources.getString(R.string.incomplete_profile))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.complete_profile),
                        DialogInterface.OnClickListener { _, _ ->
                            openAddressForMissingFields(missingFields)
                        })
                .setNegativeButton(resources.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .show()
    }

    private fun openAddressForMissingFields(missingFields: List<MissingField>) {
        startActivityForResult(IntentsFactory.missingFieldsIntent(appCompatActivity,
                missingFields), ADDRESS_FOR_BILLING)
    }

    // From Android O on, gaining focus asks the autofill service to fill the hidden card number
    // field of phony_form, and the copiers in setupViews move the results into the pages. Each
    // page also makes this request once on its first layout while position 0 is current. The empty
    // error handlers drop stream errors.
    internal fun setupAutofill(editText: GenericMaskedInput, context: Context) {

        editText.focusChanges()
                .subscribe({ hasFocus ->
                    if (hasFocus && !isFieldErrorShown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.getSystemService(AutofillManager::class.java)
                                ?.requestAutofill(phony_form.credit_card_number)
                    }
                }, {})

        editText.layoutChanges()
                .first()
                .subscribe({
                    if (currentPosition == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.getSystemService(AutofillManager::class.java)
                                ?.requestAutofill(phony_form.credit_card_number)
                    }
                }, {})
    }

    // Used after an autofilled card number to move on to the holder name page.
    internal fun moveToSecondField() {
        viewpager.setCurrentItem(1, true)
        showFieldAt(1)
    }

    // Clamps at 0, so at the first page it just reselects it. From the finish state (index 3),
    // going back to 2 hides the finish controls through showFieldAt.
    internal fun goToPreviousField() {
        var previous = currentPosition - 1
        if (previous < 0) previous = 0

        viewpager.setCurrentItem(previous, true)
        showFieldAt(previous)
    }

    // Collapse shrinks orderDetails from its measured height and makes it GONE at the end. Expand
    // measures it at the parent's width with unlimited height, grows from 1 px to that height,
    // then switches to WRAP_CONTENT.
    internal fun toggleOrderDetails() {
        if (isOrderDetailsExpanded) {
            chevronIcon.animate().rotation(180F).start()
            val collapseAnimation: Animation
            val v: View = orderDetails
            val initialHeight = v.measuredHeight

            collapseAnimation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds() = true
            }
            // About 4 ms per dp: 300 px at density 2 is 150 dp, which gives 600 ms.
            collapseAnimation.duration = (initialHeight * 4 / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(collapseAnimation)
        } else {
            chevronIcon.animate().rotation(0F).start()
            val expandAnimation: Animation
            val v: View = orderDetails
            val p = v.parent as View
            val widthSpec = View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY)

            val parentWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            v.measure(widthSpec, parentWidthSpec)
            val targetHeight = v.measuredHeight

            v.layoutParams.height = 1
            v.visibility = View.VISIBLE

            expandAnimation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Ending on WRAP_CONTENT rather than the measured pixel height lets the view
                    // resize if its content changes later.
                    v.layoutParams.height = if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds() = true
            }
            expandAnimation.duration = (targetHeight * 4 / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(expandAnimation)
        }
        // Flipped as soon as the animation starts, so a second tap during the animation goes the
        // other way.
        isOrderDetailsExpanded = !isOrderDetailsExpanded
    }

    // Starts the camera intent with OPEN_CAMERA, so the result fills the card fields through the
    // presenter.
    internal fun openSavedCards() {
        startActivityForResult(IntentsFactory.cameraIntent(context), OPEN_CAMERA)
    }

    // Request codes for onActivityResult; each must be distinct, or results would go to the wrong
    // branch.
    companion object {
        private const val OPEN_CAMERA = 51
        private const val ADDRESS_FOR_BILLING = 52
        private const val REQUEST_ORDER_ADDRESS = 53
        private const val REQUEST_ADDRESS = 54
        private const val REQUEST_SAVE_CARD_ADDRESS = 55
    }
}
