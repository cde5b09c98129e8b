// Stand-in for com.google.android.gms.auth.api.credentials.CredentialRequestResponse (Play
// services auth, Smart Lock for Passwords).
package com.google.android.gms.auth.api.credentials;

public class CredentialRequestResponse {
    private final Credential credential;

    CredentialRequestResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
