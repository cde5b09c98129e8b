/*
 * Binds each form view of SignUpFragment (name, document, email, telephone, birthday, password
 * pair, terms and the sign-up controls) from its layout, and clears every one of them on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.GenericMaskedInput;
import com.ellenia.filetDoChef.R;
import com.facebook.login.widget.LoginButton;

/**
 * Binds every sign-up form field. repeat_password_wrapper, terms and terms_checkbox resolve
 * through com.ellenia.direto.R; every other id resolves through com.ellenia.filetDoChef.R.
 */
public final class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;
        // A required lookup throws at bind time when its id is missing or the view is not of the
        // requested type, so a layout change that drops or retypes one of these views fails here
        // rather than later.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        // Each wrapper field holds the TextInputLayout around the input with the matching name
        // bound nearby.
        target.mDocumentWrapper = Utils.findRequiredViewAsType(source, R.id.document_wrapper, "field 'mDocumentWrapper'", TextInputLayout.class);
        target.mDocument = Utils.findRequiredViewAsType(source, R.id.document, "field 'mDocument'", TextView.class);
        target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
        target.mResetPasswordWithEmailBtn = Utils.findRequiredViewAsType(source, R.id.reset_password_with_email, "field 'mResetPasswordWithEmailBtn'", Button.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
        target.mTelephoneWrapper = Utils.findRequiredViewAsType(source, R.id.telephone_wrapper, "field 'mTelephoneWrapper'", TextInputLayout.class);
        // The telephone and birthday views must be GenericMaskedInput instances, not plain
        // TextViews, or binding throws.
        target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", GenericMaskedInput.class);
        target.mBirthdayWrapper = Utils.findRequiredViewAsType(source, R.id.birthday_wrapper, "field 'mBirthdayWrapper'", TextInputLayout.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", GenericMaskedInput.class);
        // The calendar view must be an ImageButton for the required lookup to succeed.
        target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", ImageButton.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextView.class);
        target.mRepeatPasswordWrapper = Utils.findRequiredViewAsType(source, com.ellenia.direto.R.id.repeat_password_wrapper, "field 'mRepeatPasswordWrapper'", TextInputLayout.class);
        target.mRepeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'mRepeatPassword'", TextView.class);
        // The view must be a Facebook login LoginButton for this lookup to pass.
        target.mFacebookSignInButton = Utils.findRequiredViewAsType(source, R.id.facebook_signin_button, "field 'mFacebookSignInButton'", LoginButton.class);
        // mLoading and mSignUpButton use plain findViewById and are null when their ids are
        // missing. All other fields go through Utils.findRequiredViewAsType.
        target.mLoading = source.findViewById(R.id.loading);
        target.mSignUpButton = source.findViewById(R.id.sign_up_button);
        // The terms text and its checkbox are both required and must be a TextView and a CheckBox.
        target.mTerms = Utils.findRequiredViewAsType(source, com.ellenia.direto.R.id.terms, "field 'mTerms'", TextView.class);
        target.mTermsCheckbox = Utils.findRequiredViewAsType(source, com.ellenia.direto.R.id.terms_checkbox, "field 'mTermsCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw. The nineteen fields bound above are
        // then all cleared, so the fragment holds no views after unbinding.
        this.target = null;

        target.mName = null;
        target.mDocumentWrapper = null;
        target.mDocument = null;
        target.mEmailWrapper = null;
        target.mResetPasswordWithEmailBtn = null;
        target.mEmail = null;
        target.mTelephoneWrapper = null;
        target.mTelephone = null;
        target.mBirthdayWrapper = null;
        target.mBirthday = null;
        target.mCalendar = null;
        target.mPassword = null;
        target.mRepeatPasswordWrapper = null;
        target.mRepeatPassword = null;
        target.mFacebookSignInButton = null;
        target.mLoading = null;
        target.mSignUpButton = null;
        target.mTerms = null;
        target.mTermsCheckbox = null;
    }
}
