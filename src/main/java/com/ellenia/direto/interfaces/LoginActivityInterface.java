/*
 * Declares the calls other code makes on a login screen. Only isLoading and
 * hasRequestedCredentials return state, and credentials arrive as Credential objects from the
 * Google Play services auth API.
 */
package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Login screen contract, covering loading state and stored-credential retrieval.
 */
public interface LoginActivityInterface {

    void finishLogin();

    void onCredentialRetrieved(Credential credential);

    void requestCredentials();

    void setCredentialListener(CredentialListener listener);

    void setLoading(boolean loading);

    void hideKeyboard();

    void showSmartLock();

    boolean isLoading();

    boolean hasRequestedCredentials();

    void disableAutoSignIn();
}
