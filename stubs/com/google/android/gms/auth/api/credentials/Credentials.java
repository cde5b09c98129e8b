// Stand-in for com.google.android.gms.auth.api.credentials.Credentials (Play services auth,
// Smart Lock for Passwords).
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient();
    }

    public static CredentialsClient getClient(Context context) {
        return new CredentialsClient();
    }
}
