/*
 * Second sign-up step screen that collects email, telephone, a CPF document and a birthday, and
 * hands them to the presenter made by createPresenter. setupViews wires the toolbar, a calendar
 * button that opens a date picker writing into the birthday field, the input masks and the finish
 * button, which runs submitForm. fillFields stores and shows prefilled values, and the set...Error
 * methods set per-field flags; both feed the @State fields. showLoading locks every input, and
 * hideLoading unlocks them through updateFieldsEnabled from those flags, stored values and
 * errorField.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.expandShortDate
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.extensions.normalizeDate
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface
import com.ellenia.direto.presenters.SignInSecondStepPresenter
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.InputMask
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.widgets.CpfInput
import com.ellenia.direto.widgets.GenericMaskedInput
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

import icepick.State

import java.util.regex.Pattern

open class SignUpSecondStepFragment : BasePresenterFragment() {

    /**
     * Applied to the toolbar in setupViews. It stays 0 until setToolbarColor runs, so a color set
     * before the view exists is kept here and applied later.
     */
    private var toolbarColor: Int = 0
    /**
     * Matched by substring against "email", "telephone" and "document" to keep those inputs
     * editable and to pick which one gets focus; it starts empty.
     */
    @JvmField protected var errorField: String = ""

    /**
     * These helpers take the fragment explicitly; the click listeners set up in setupViews call
     * them with this.
     */
    companion object {
        fun openDatePicker(fragment: SignUpSecondStepFragment) {

            // With no host activity, no picker is shown.
            val context = fragment.activity
            context?.let { it ->

                val birthDatePickerDialog = DatePickerDialog(
                        it,
                        { view, year, month, dayOfMonth ->
                            // The picker's month is zero-based
                            var displayMonth = month + 1

                            if (month < 0 || month > 11) {
                                displayMonth = 11
                            }

                            // Example: 5 March 2000 arrives as month 2 and is written as
                            // "5/3/2000" before normalizeDate runs.
                            fragment.view!!.findViewById<GenericMaskedInput>(R.id.birthday)
                                    .setText("$dayOfMonth/$displayMonth/$year".normalizeDate())
                        }, 1990, 1, 1)
                // The initial selection is 1 February 1990, since the month argument 1 is
                // zero-based.
                birthDatePickerDialog.show()
            }
        }

        fun submitForm(fragment: SignUpSecondStepFragment) {
            // Clearing the four flags first means that, once loading ends, a field stays editable
            // only through an empty stored value, errorField, or a fresh set...Error call.
            fragment.mEmailShouldBeEnabled = false
            fragment.mTelephoneShouldBeEnabled = false
            fragment.mDocumentShouldBeEnabled = false
            fragment.mBirthdayShouldBeEnabled = false

            fragment.activity?.hideKeyboard()
            // The cast assumes the presenter from createPresenter implements
            // SignInSecondStepPresenterInterface and throws otherwise.
            val signInPresenter = fragment.presenter as SignInSecondStepPresenterInterface

            val email = fragment.view!!.findViewById<TextInputEditText>(R.id.email).text.toString()
            val telephone = fragment.view!!.findViewById<GenericMaskedInput>(R.id.telephone).text!!.toString()
            val cpf = fragment.view!!.findViewById<CpfInput>(R.id.document).text!!.toString()
            // A null birthday text becomes an empty string before expandShortDate, and a null
            // result from it is sent as an empty string.
            val birthday = (fragment.view!!.findViewById<GenericMaskedInput>(R.id.birthday).text?.toString() ?: "").expandShortDate()
            signInPresenter.onFinishLogin(email, telephone, cpf, birthday ?: "")
        }
    }

    @JvmField
    @State
    var mEmailString: String? = null
    @JvmField
    @State
    var mTelephoneString: String? = null
    @JvmField
    @State
    var mDocumentString: String? = null
    @JvmField
    @State
    var mBirthdayString: String? = null

    @JvmField
    @State
    var mEmailShouldBeEnabled = false
    @JvmField
    @State
    var mTelephoneShouldBeEnabled = false
    @JvmField
    @State
    var mDocumentShouldBeEnabled = false
    @JvmField
    @State
    var mBirthdayShouldBeEnabled = false

    /**
     * Open so subclasses can change the toolbar title; by default it is the log_in_second_step
     * string.
     */
    protected open fun onAddressAction(): String {
        return resources.getString(R.string.log_in_second_step)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_second_step, container, false)
    }

    override fun createPresenter(): BasePresenter = SignInSecondStepPresenter()

    /**
     * Declared final, so subclasses can change the title only through onAddressAction.
     */
    final override fun setupViews() {
        this.view!!.findViewById<Toolbar>(R.id.toolbar).title = onAddressAction()
        // Uses the stored toolbarColor, which is 0 unless setToolbarColor ran first.
        this.view!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(toolbarColor)
        appCompatActivity.setSupportActionBar(this.view!!.findViewById<Toolbar>(R.id.toolbar))
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { appCompatActivity.onBackPressed() }

        this.view!!.findViewById<ImageButton>(R.id.calendar).setColorFilter(resources.getColor(R.color.password_toggle))
        // The picker writes its result straight into the birthday input.
        this.view!!.findViewById<ImageButton>(R.id.calendar).setOnClickListener { openDatePicker(this) }

        this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).setInputMask(InputMask.Birthday())
        this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).setInputMask(InputMask.Telephone())

        this.view!!.findViewById<RoundCornersButton>(R.id.finishButton).setOnClickListener { submitForm(this) }
    }

    final override fun showLoading() {
        this.view!!.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress bar shows.
        this.view!!.findViewById<RoundCornersButton>(R.id.finishButton).visibility = View.INVISIBLE
        this.view!!.findViewById<TextInputEditText>(R.id.email).isEnabled = false
        this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).isEnabled = false
        this.view!!.findViewById<CpfInput>(R.id.document).isEnabled = false
        this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).isEnabled = false
        this.view!!.findViewById<ImageButton>(R.id.calendar).isEnabled = false
    }

    final override fun hideLoading() {
        this.view!!.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        this.view!!.findViewById<RoundCornersButton>(R.id.finishButton).visibility = View.VISIBLE
        // The button fades back in by animating alpha from 0 to 1.
        this.view!!.findViewById<RoundCornersButton>(R.id.finishButton).alpha = 0f
        this.view!!.findViewById<RoundCornersButton>(R.id.finishButton).animate().alpha(1f).start()
        // Inputs are re-enabled by the same rules fillFields uses, driven by the current flags,
        // stored strings and errorField.
        updateFieldsEnabled(errorField)
    }

    // A field stays editable when it was flagged with an error, has no stored value, or is named in errorFieldName.
    private fun updateFieldsEnabled(errorFieldName: String) {
        this.view!!.findViewById<TextInputEditText>(R.id.email).isEnabled = mEmailShouldBeEnabled || ((mEmailString == null || mEmailString!!.isEmpty()) || errorFieldName.contains("email"))
        this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).isEnabled = mTelephoneShouldBeEnabled || ((mTelephoneString == null || mTelephoneString!!.isEmpty()) || errorFieldName.contains("telephone"))
        this.view!!.findViewById<CpfInput>(R.id.document).isEnabled = mDocumentShouldBeEnabled || ((mDocumentString == null || mDocumentString!!.isEmpty()) || errorFieldName.contains("document"))
        // Birthday ignores errorFieldName; only its flag or an empty stored value enables it.
        this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).isEnabled = mBirthdayShouldBeEnabled || (mBirthdayString == null || mBirthdayString!!.isEmpty())
    }

    final override fun showError(message: String) {
        Snackbar.make(this.view!!.findViewById<LinearLayout>(R.id.container), message, Snackbar.LENGTH_LONG).show()
    }

    fun fillFields(email: String, telephone: String, document: String?, birthday: String?) {
        mEmailString = email
        mTelephoneString = telephone
        // Dots and hyphens are stripped, so "123.456.789-09" is stored as "12345678909".
        // Pattern.quote makes "." match a literal dot rather than any character.
        mDocumentString = TextHelper.firstNonEmpty(document).replace(Pattern.quote(".").toRegex(), "").replace(Pattern.quote("-").toRegex(), "")

        mBirthdayString = birthday

        this.view!!.findViewById<TextInputEditText>(R.id.email).setText(email)
        this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).setText(telephone)
        // The stripped digits are formatted again for display, while mDocumentString keeps the
        // bare form.
        this.view!!.findViewById<CpfInput>(R.id.document).setText(TextHelper.formatCpf(mDocumentString))
        this.view!!.findViewById<CpfInput>(R.id.document).refresh()
        // Birthday is stored as given but shown through DateHelper.formatDate.
        this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).setText(DateHelper.formatDate(birthday))

        updateFieldsEnabled(errorField)

        // Focus goes only to the first field, in the order email, telephone, document, birthday,
        // that is empty or named in errorField; birthday is chosen only when it is empty.
        if (this.view!!.findViewById<TextInputEditText>(R.id.email).text.toString().isEmpty() || errorField.contains("email")) {
            this.view!!.findViewById<TextInputEditText>(R.id.email).requestFocus()
        } else if (this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).text!!.toString().isEmpty() || errorField.contains("telephone")) {
            this.view!!.findViewById<GenericMaskedInput>(R.id.telephone).requestFocus()
        } else if (this.view!!.findViewById<CpfInput>(R.id.document).text!!.toString().isEmpty() || errorField.contains("document")) {
            this.view!!.findViewById<CpfInput>(R.id.document).requestFocus()
            if (this.view!!.findViewById<CpfInput>(R.id.document).text!!.toString().startsWith("111")) {
                this.view!!.findViewById<CpfInput>(R.id.document).setText("")
            }
        } else if (this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).text.toString().isEmpty()) {
            this.view!!.findViewById<GenericMaskedInput>(R.id.birthday).requestFocus()
        }
    }

    fun setToolbarColor(color: Int) {
        toolbarColor = color
        StatusBarColor.setColor(appCompatActivity, color, true)
        // Safe calls let this run before the view exists; the color is then applied only through
        // toolbarColor in setupViews.
        view?.findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(color)
        view?.findViewById<RoundCornersButton>(R.id.finishButton)?.setBackgroundTint(color)
    }

    fun setDocumentError(error: String) {
        view!!.findViewById<TextInputLayout>(R.id.document_wrapper).error = error

        // An empty error only clears the message, leaving the flag and the enabled state as they
        // were.
        if (!error.isEmpty()) {
            mDocumentShouldBeEnabled = true
            view!!.findViewById<CpfInput>(R.id.document).isEnabled = true
        }
    }

    fun setEmailError(error: String) {
        view!!.findViewById<TextInputLayout>(R.id.email_wrapper).error = error

        // The same rule as setDocumentError: a non-empty error sets the flag, so
        // updateFieldsEnabled keeps email editable.
        if (!error.isEmpty()) {
            mEmailShouldBeEnabled = true
            view!!.findViewById<TextInputEditText>(R.id.email).isEnabled = true
        }
    }

    fun setTelephoneError(error: String) {
        view!!.findViewById<TextInputLayout>(R.id.telephone_wrapper).error = error

        if (!error.isEmpty()) {
            mTelephoneShouldBeEnabled = true
            view!!.findViewById<GenericMaskedInput>(R.id.telephone).isEnabled = true
        }
    }

    fun setBirthdayError(error: String) {
        view!!.findViewById<TextInputLayout>(R.id.birthday_wrapper).error = error

        if (!error.isEmpty()) {
            mBirthdayShouldBeEnabled = true
            view!!.findViewById<GenericMaskedInput>(R.id.birthday).isEnabled = true
        }
    }

    /**
     * Sets [Activity.RESULT_OK] on the host activity and finishes it.
     */
    fun finishWithResult() {
        appCompatActivity.setResult(Activity.RESULT_OK)
        appCompatActivity.finish()
    }
}
