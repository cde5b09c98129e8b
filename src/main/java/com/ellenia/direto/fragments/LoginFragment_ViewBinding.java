/*
 * Binds the form views of LoginFragment from its layout and clears them on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.R;
import com.facebook.login.widget.LoginButton;

/**
 * Binds the login form. The imported R is com.ellenia.direto.R and is used only for
 * container_login; the other ids use com.ellenia.filetDoChef.R.
 */
public final class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        // container_login, login_button and loading use findViewById and may be null. The email
        // wrapper, email, password and Facebook button are required and throw at bind time if they
        // are missing or of the wrong type.
        target.mContainer = source.findViewById(R.id.container_login);
        target.mEmailWrapper = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
        target.mEmail = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.email, "field 'mEmail'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.password, "field 'mPassword'", TextView.class);
        target.mLoginButton = source.findViewById(com.ellenia.filetDoChef.R.id.login_button);
        // The view must be a Facebook login LoginButton, or binding throws.
        target.mFacebookLoginButton = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.facebook_login_button, "field 'mFacebookLoginButton'", LoginButton.class);
        target.mLoading = source.findViewById(com.ellenia.filetDoChef.R.id.loading);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw; all seven fields bound above are then
        // cleared.
        this.target = null;

        target.mContainer = null;
        target.mEmailWrapper = null;
        target.mEmail = null;
        target.mPassword = null;
        target.mLoginButton = null;
        target.mFacebookLoginButton = null;
        target.mLoading = null;
    }
}
