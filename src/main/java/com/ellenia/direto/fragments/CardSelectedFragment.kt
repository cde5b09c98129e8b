/*
 * Pays the order with a saved card taken from the arguments. The card goes to the presenter, is
 * drawn in the preview, and the postponed enter transition starts once that preview is laid out.
 * The finish button only asks the presenter to check expiry. The other public methods only display
 * things: a progress dialog, toasts, dialogs through DialogHelper, or the done screen. The single
 * progressDialog field is shared by showLoading, hideLoading and onDestroyView.
 */
package com.ellenia.direto.fragments

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.Toolbar
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Toast

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ToolbarExtensionsKt
import com.ellenia.direto.extensions.bindViewWithCard
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.CardSelectedPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

/**
 * Pays the order with a saved card, the "card" argument, after checking it has not expired.
 */
class CardSelectedFragment : BasePresenterFragment() {

    /**
     * Non-null only while a send is running, so showLoading opens at most one dialog and
     * hideLoading and onDestroyView know what to dismiss.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_card_selected, container, false)
        // The preview gets the shared transition name so that a shared-element transition can pair
        // it with a view of the same name.
        ViewCompat.setTransitionName(view.findViewById(R.id.cardPreview), getString(R.string.card_preview_transition_name))
        return view
    }

    override fun createPresenter(): BasePresenter {
        return CardSelectedPresenter()
    }

    override fun setupViews() {
        val presenter = getPresenter<CardSelectedPresenter>()
        // Both the arguments and the "card" entry must be present; if either is missing this
        // throws before anything is bound.
        val card = arguments!!.getParcelable<Card>("card")!!
        // The presenter holds the card before any click can reach checkCardExpiry.
        presenter.selectedCard = card

        ToolbarExtensionsKt.setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), appCompatActivity)

        val cardPreview = requireView().findViewById<View>(R.id.cardPreview)
        bindViewWithCard()(card, cardPreview)
        // The shared card preview waits to be laid out before the postponed enter transition runs
        cardPreview.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so the transition starts once, on the first frame,
                // and returning true lets that frame draw.
                cardPreview.viewTreeObserver.removeOnPreDrawListener(this)
                activity?.supportStartPostponedEnterTransition()
                return true
            }
        })

        requireView().findViewById<Button>(R.id.finishOrderBtn).setOnClickListener { presenter.checkCardExpiry() }
    }

    override fun showLoading() {
        requireView().findViewById<Button>(R.id.finishOrderBtn).isEnabled = false
        // No dialog is opened while the activity is finishing or while one is already up, so
        // repeated calls open no second dialog; the button is disabled either way.
        if (!appCompatActivity.isFinishing && progressDialog == null) {
            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it while
            // the order is sent.
            progressDialog = ProgressDialog.show(appCompatActivity, getString(R.string.loading), getString(R.string.sending_order), true, false)
        }
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
        // Uses view?. because this can run after the view is gone, where requireView would throw.
        view?.findViewById<Button>(R.id.finishOrderBtn)?.isEnabled = true
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun showSnackBar(message: String) {
        showError(message)
    }

    fun showDialogError(text: Spanned) {
        DialogHelper.showDialogError(this, text)
    }

    fun showAnotherMethodDialogError(text: Spanned, enabledButton: Boolean) {
        DialogHelper.showCardErrorDialog(this, text, enabledButton)
    }

    fun showFillAdditionalUserInfoDialog(missingFields: List<MissingField>) {
        DialogHelper.showFillAdditionalUserInfoDialog(this, missingFields) {
            startActivityForResult(IntentsFactory.missingFieldsIntent(appCompatActivity, it), REQUEST_MISSING_FIELDS)
        }
    }

    // A saved card already holds its billing address, so asking for one goes back to the card form
    fun showBillingAddressNeededDialog(data: OnlinePaymentFormData) {
        DialogHelper.showBillingAddressNeededDialog(this, data) {
            startActivity(IntentsFactory.cardDetailsIntent(appCompatActivity))
            appCompatActivity.finish()
        }
    }

    fun showCheckoutDone(paymentId: Long) {
        // Locked to portrait before leaving for the done screen; the payment id and the default
        // store go into the intent.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        startActivity(IntentsFactory.orderCheckoutDoneIntent(appCompatActivity, paymentId, AppSettings.default.store))
    }

    override fun onDestroyView() {
        // Dismissed here too, so the dialog does not outlive the view it was shown over.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_MISSING_FIELDS = 7
    }
}
