// Stand-in for com.google.android.gms.auth.api.credentials.CredentialsClient (Play services auth,
// Smart Lock for Passwords). The store behind it is in memory for the process: it knows no
// account until a run (or the app) saves one with save(Credential); request answers the last one
// saved, or fails with SIGN_IN_REQUIRED as the real one does when there is none.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CredentialsClient {
    private static final List<Credential> saved = new ArrayList<>();

    CredentialsClient() {
    }

    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        synchronized (saved) {
            if (saved.isEmpty() || !request.isPasswordLoginSupported()) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
            }
            return Tasks.forResult(new CredentialRequestResponse(saved.get(saved.size() - 1)));
        }
    }

    public Task<Void> save(Credential credential) {
        synchronized (saved) {
            removeId(credential.getId());
            saved.add(credential);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Credential credential) {
        synchronized (saved) {
            removeId(credential.getId());
        }
        return Tasks.forResult(null);
    }

    /**
     * Does nothing here; the real client turns off automatic sign-in for the app.
     */
    public Task<Void> disableAutoSignIn() {
        return Tasks.forResult(null);
    }

    private static void removeId(String id) {
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (saved.get(i).getId().equals(id)) saved.remove(i);
        }
    }
}
