/*
 * Runs the sign-up form: it binds the input fields, wires their events to the private top-level
 * functions and listener classes below, and hands the collected values to the presenter. Each
 * helper takes the fragment as an argument and reaches into its fields directly, so those fields
 * are shared state for the whole file. mSignUpMethod and mCredential are kept across saved-state
 * restoration by Icepick. setupViews needs the view to exist and the host activity to implement
 * LoginActivityInterface. The public show*Error methods set or clear (with null) the message on
 * one field's wrapper.
 */
package com.ellenia.direto.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.NestedScrollView
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.expandShortDate
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.interfaces.presenters.SignUpPresenterInterface
import com.ellenia.direto.presenters.SignUpPresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.ClickSpan
import com.ellenia.direto.utils.InputMask
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.widgets.CpfInput
import com.ellenia.direto.widgets.DDFacebookLoginButton
import com.ellenia.direto.widgets.GenericMaskedInput
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.credentials.Credential
import com.jakewharton.rxbinding.widget.RxTextView

import icepick.State

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SignUpFragment : BasePresenterFragment(), CredentialListener {

    @BindView(R.id.full_name)
    @JvmField var mName: TextView? = null

    @BindView(R.id.document)
    @JvmField var mDocument: TextView? = null

    @BindView(R.id.document_wrapper)
    @JvmField var mDocumentWrapper: TextInputLayout? = null

    @BindView(R.id.email)
    @JvmField var mEmail: TextView? = null

    @BindView(R.id.email_wrapper)
    @JvmField var mEmailWrapper: TextInputLayout? = null

    @BindView(R.id.telephone)
    @JvmField var mTelephone: GenericMaskedInput? = null

    @BindView(R.id.telephone_wrapper)
    @JvmField var mTelephoneWrapper: TextInputLayout? = null

    @BindView(R.id.birthday)
    @JvmField var mBirthday: GenericMaskedInput? = null

    @BindView(R.id.birthday_wrapper)
    @JvmField var mBirthdayWrapper: TextInputLayout? = null

    @BindView(R.id.password)
    @JvmField var mPassword: TextView? = null

    @BindView(R.id.repeat_password)
    @JvmField var mRepeatPassword: TextView? = null

    @BindView(R.id.repeat_password_wrapper)
    @JvmField var mRepeatPasswordWrapper: TextInputLayout? = null

    @BindView(R.id.terms)
    @JvmField var mTerms: TextView? = null

    @BindView(R.id.calendar)
    @JvmField var mCalendar: ImageButton? = null

    @BindView(R.id.terms_checkbox)
    @JvmField var mTermsCheckbox: CheckBox? = null

    @BindView(R.id.sign_up_button)
    @JvmField var mSignUpButton: View? = null

    @BindView(R.id.facebook_signin_button)
    @JvmField var mFacebookSignInButton: LoginButton? = null

    @BindView(R.id.reset_password_with_email)
    @JvmField var mResetPasswordWithEmailBtn: Button? = null

    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    @State
    @JvmField var mCredential: Credential? = null

    /**
     * Set to "normal" by submitSignUp and to "facebook" by startFacebookLogin, so it records which
     * sign-up path the user last started.
     */
    @State
    @JvmField var mSignUpMethod = SIGN_UP_METHOD_NORMAL

    lateinit var analytics: Analytics

    companion object {
        private const val SIGN_UP_METHOD_NORMAL = "normal"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity!! throws if the fragment is detached, but onCreate runs while it is attached.
        analytics = Analytics.create(activity!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_sign_up, container, false)

    override fun createPresenter(): BasePresenter = SignUpPresenter()

    /**
     * Calls requireView, so it only works once the fragment's view exists. Some views come from
     * ButterKnife fields and others from findViewById on each use.
     */
    override fun setupViews() {
        mCalendar?.setColorFilter(resources.getColor(R.color.password_toggle))
        mCalendar?.setOnClickListener { openDatePicker(this) }

        mBirthday?.inputMask = InputMask.Birthday()

        mTelephone?.inputMask = InputMask.Telephone()

        mTerms!!.movementMethod = LinkMovementMethod.getInstance()

        // LinkMovementMethod lets link spans in the terms text open. Any other click on the text
        // toggles the checkbox.
        mTerms!!.setOnClickListener { mTermsCheckbox!!.toggle() }

        val sign_up_button = requireView().findViewById<RoundCornersButton>(R.id.sign_up_button)
        sign_up_button.setOnClickListener { submitSignUp(this) }

        requireView().findViewById<DDFacebookLoginButton>(R.id.facebook_signin_button).setOnClickListener { startFacebookLogin(this) }

        requireView().findViewById<Button>(R.id.reset_password_with_email).setOnClickListener { resetPasswordWithEmail(this) }

        requireView().findViewById<Button>(R.id.reset_password_with_document).setOnClickListener { resetPasswordWithDocument(this) }

        val repeat_password = requireView().findViewById<TextInputEditText>(R.id.repeat_password)
        // Sends IME actions from the repeat-password field to handleEditorAction. The Boolean it
        // returns is dropped by subscribe.
        RxTextView.editorActions(repeat_password).subscribe { handleEditorAction(this, it) }

        val email = requireView().findViewById<TextInputEditText>(R.id.email)
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so
        // onEmailTextChanged also runs once here, not only on later edits.
        RxTextView.textChanges(email).subscribe { onEmailTextChanged(this) }

        val document = requireView().findViewById<CpfInput>(R.id.document)
        RxTextView.textChanges(document).subscribe { onDocumentTextChanged(this) }

        // Clear terms error after click
        mTermsCheckbox!!.setOnCheckedChangeListener { buttonView, isChecked -> mTermsCheckbox!!.error = null }

        (activity as LoginActivityInterface).setCredentialListener(this)
    }

    /**
     * Disables every input and button and shows the loading overlay. hideLoading undoes exactly
     * these steps, so a control added to one method must be added to the other.
     */
    override fun showLoading() {
        mName?.isEnabled = false
        mDocument?.isEnabled = false
        mTelephone?.isEnabled = false
        mEmail?.isEnabled = false
        mPassword?.isEnabled = false
        mRepeatPassword?.isEnabled = false
        mBirthday?.isEnabled = false
        mTerms?.isEnabled = false
        mTermsCheckbox?.isEnabled = false
        mResetPasswordWithEmailBtn?.isEnabled = false
        requireView().findViewById<Button>(R.id.reset_password_with_document).isEnabled = false
        mFacebookSignInButton?.isEnabled = false
        mSignUpButton?.isEnabled = false
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mName?.isEnabled = true
        mDocument?.isEnabled = true
        mTelephone?.isEnabled = true
        mEmail?.isEnabled = true
        mPassword?.isEnabled = true
        mRepeatPassword?.isEnabled = true
        mBirthday?.isEnabled = true
        mTerms?.isEnabled = true
        mTermsCheckbox?.isEnabled = true
        mResetPasswordWithEmailBtn?.isEnabled = true
        requireView().findViewById<Button>(R.id.reset_password_with_document).isEnabled = true
        mFacebookSignInButton?.isEnabled = true
        mSignUpButton?.isEnabled = true
        mLoading?.visibility = View.GONE
    }

    /**
     * Shows a long Toast. finishResetPassword also uses it for its success message, not only for
     * errors.
     */
    override fun showError(error: String?) {
        Toast.makeText(appCompatActivity, error, Toast.LENGTH_LONG).show()
    }

    /**
     * Re-enables the form and tells the user the reset message was sent.
     */
    fun finishResetPassword() {
        hideLoading()
        showError(getString(R.string.reset_password_sent))
    }

    /**
     * Looks up the name wrapper by id on each call. Passing null clears the error.
     */
    fun showNameError(error: String?) {
        requireView().findViewById<TextInputLayout>(R.id.name_wrapper).error = error
    }

    fun showDocumentError(error: String?) {
        mDocumentWrapper!!.error = error
    }

    fun showEmailError(error: String?) {
        mEmailWrapper!!.error = error
    }

    fun showTelephoneError(error: String?) {
        mTelephoneWrapper!!.error = error
    }

    fun showBirthdayError(error: String?) {
        mBirthdayWrapper!!.error = error
    }

    fun showPasswordError(error: String?) {
        requireView().findViewById<TextInputLayout>(R.id.password_wrapper).error = error
    }

    fun showRepeatPasswordError(error: String?) {
        mRepeatPasswordWrapper!!.error = error
    }

    /**
     * Fills the form from a retrieved credential. The name is copied only when present, and the
     * credential id always replaces the e-mail text, which also fires onEmailTextChanged.
     */
    override fun onCredentialRetrieved(credential: Credential) {
        mCredential = credential

        if (credential?.name != null) {
            mName!!.text = credential.name
        }

        mEmail!!.text = credential.id
    }

    fun showTermsError(error: String?) {
        mTermsCheckbox!!.error = error
    }

}

/**
 * -------------------------------------------------------------------------------------------------
 * Listeners for SignUpFragment
 * -------------------------------------------------------------------------------------------------
 */


private class DatePickerListener(val activity: SignUpFragment) : DatePickerDialog.OnDateSetListener {
    /**
     * DatePicker and Calendar both count months from zero, so the values pass straight through.
     * For example, year=1990, month=2, day=5 is formatted as "05/03/1990".
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR"))
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        val formatted = dateFormatter.format(cal.time)
        activity.mBirthday?.setText(formatted)
    }
}

// Scrolls to the bottom once the layout has settled, then stops listening
private class EditorActionListener(val fragment: SignUpFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Removes itself before scrolling, so it scrolls at most once per registration. If the view is
     * already gone it returns and stays registered.
     */
    override fun onGlobalLayout() {
        val scroll = fragment.view?.findViewById<NestedScrollView>(R.id.scroll_sign_up) ?: return
        scroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
        scroll.fullScroll(View.FOCUS_DOWN)
    }
}

// Replaces the typed e-mail with the suggested one
private class EmailSuggestionListener(val fragment: SignUpFragment, val suggestion: String) : ClickSpan.OnClickListener {
    /**
     * Setting the text fires the e-mail textChanges subscription again. This re-runs
     * onEmailTextChanged against the accepted suggestion.
     */
    override fun onClick() {
        fragment.mEmail?.text = suggestion
    }
}

private fun openDatePicker(fragment: SignUpFragment) {
    val activity = fragment.activity ?: return
    // The month argument counts from zero, so the dialog opens on 1 February 1990. It does nothing
    // if the fragment has no activity.
    DatePickerDialog(activity, DatePickerListener(fragment), 1990, 1, 1).show()
}

/**
 * Logs the attempt, marks the method as normal and hides both reset-password buttons before
 * submitting. The raw field texts are passed on, and the birthday goes through expandShortDate
 * with a null result turned into an empty string.
 */
private fun submitSignUp(fragment: SignUpFragment) {

    ga3.logEvent("auth", "signup_submit")

    fragment.mSignUpMethod = "normal"
    fragment.mResetPasswordWithEmailBtn!!.visibility = View.GONE
    fragment.requireView().findViewById<Button>(R.id.reset_password_with_document).visibility = View.GONE

    (fragment.presenter as SignUpPresenterInterface).signUp(fragment.mName!!.text.toString(),
            fragment.mEmail!!.text.toString(),
            fragment.mDocument!!.text.toString(),
            fragment.mTelephone!!.text.toString(),
            fragment.mBirthday?.text.toString().expandShortDate().orEmpty(),
            fragment.mPassword!!.text.toString(),
            fragment.mRepeatPassword!!.text.toString(),
            fragment.mTermsCheckbox!!.isChecked)
}

/**
 * Does not drive the LoginButton directly. It sends a local broadcast with action
 * "ready_to_facebook_login", and a receiver for that action in the same process handles the login.
 */
private fun startFacebookLogin(fragment: SignUpFragment) {
    ga3.logEvent("auth", "signup_fb_login")

    fragment.mSignUpMethod = "facebook"

    // Start facebook process
    val intent = Intent("ready_to_facebook_login")
    LocalBroadcastManager.getInstance(fragment.appCompatActivity).sendBroadcast(intent)
}

/**
 * Sends an empty document so only the e-mail identifies the account. The cast to SignUpPresenter
 * holds because createPresenter returns one.
 */
private fun resetPasswordWithEmail(fragment: SignUpFragment) {
    (fragment.presenter as SignUpPresenter).resetPassword(fragment.mEmail!!.text.toString(), "")
}

/**
 * Mirror of resetPasswordWithEmail: sends an empty e-mail and the document text.
 */
private fun resetPasswordWithDocument(fragment: SignUpFragment) {
    (fragment.presenter as SignUpPresenter).resetPassword("", fragment.mDocument!!.text.toString())
}

/**
 * On the keyboard's Done action, submits through the sign-up button's click handler. It then adds
 * a one-shot layout listener that scrolls to the bottom once the resulting layout change settles.
 * Returns true to mark only Done as handled.
 */
private fun handleEditorAction(fragment: SignUpFragment, actionId: Int): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        fragment.mSignUpButton!!.performClick()
        val v = fragment.requireView().findViewById<NestedScrollView>(R.id.scroll_sign_up)
        v.viewTreeObserver.addOnGlobalLayoutListener(EditorActionListener(fragment))
        return true
    }
    return false
}

/**
 * Hides the reset-with-email button and clears the e-mail error on every edit, so a suggestion
 * from earlier text never lingers. A new suggestion, if any, is then shown in the error slot.
 */
private fun onEmailTextChanged(fragment: SignUpFragment) {
    if (fragment.mResetPasswordWithEmailBtn!!.visibility == View.VISIBLE) {
        fragment.mResetPasswordWithEmailBtn!!.visibility = View.GONE
    }
    fragment.mEmailWrapper!!.error = null

    // Email suggestion
    val email = ValidationUtil.suggestEmail(fragment.mEmail!!.text.toString())
    if (email != null) {
        // The suggestion text is made clickable on the e-mail part. Clicking it runs
        // EmailSuggestionListener, which replaces the field's text with the suggestion.
        val suggestionText = fragment.getString(R.string.you_meant, email)
        val spannableSb = Utils.makeClickable(suggestionText, email, EmailSuggestionListener(fragment, email))

        fragment.mEmailWrapper!!.error = spannableSb

        // Lets the link inside the error text receive clicks
        val errorTextView = fragment.mEmailWrapper!!.findViewById<TextView>(R.id.textinput_error)
        // The error TextView is looked up by the support library's textinput_error id and may be
        // absent, hence the safe call. Without this movement method the link in the error would
        // not respond to clicks.
        errorTextView?.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Hides the reset-with-document button and clears the document error on each edit. This matches
 * what onEmailTextChanged does for the e-mail field.
 */
private fun onDocumentTextChanged(fragment: SignUpFragment) {
    if (fragment.requireView().findViewById<Button>(R.id.reset_password_with_document).visibility == View.VISIBLE) {
        fragment.requireView().findViewById<Button>(R.id.reset_password_with_document).visibility = View.GONE
    }
    fragment.mDocumentWrapper!!.error = null
}
