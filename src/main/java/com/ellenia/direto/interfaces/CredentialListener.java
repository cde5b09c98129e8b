package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Receives a saved sign-in credential once one is retrieved.
 */
public interface CredentialListener {

    /**
     * The credential comes from the Google Play services credentials API.
     */
    void onCredentialRetrieved(Credential credential);
}
