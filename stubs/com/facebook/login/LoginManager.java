// Stand-in for com.facebook.login.LoginManager (Facebook Login SDK). There is no Facebook app or
// site to sign in with: a sign-in answers at once, through the caller's onActivityResult as the
// real sign-in screen's result would, with the account a run has set by setAccountToken (the
// user cancels when none is set).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Token";
    private static volatile LoginManager instance;
    private static volatile String accountToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) instance = new LoginManager();
            }
        }
        return instance;
    }

    /** Stand-in only: the account token that sign-ins answer with from now on; null: the user cancels. */
    public static void setAccountToken(String token) {
        accountToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return LoginManager.this.onActivityResult(resultCode, data, callback);
                    }
                });
    }

    /**
     * Permissions are ignored. The token is read now, so a later setAccountToken does not change
     * this sign-in. The result reaches the fragment only on a later main-loop turn, after this
     * call returns.
     */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final Intent data = signInResult();
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private Intent signInResult() {
        String token = accountToken;
        if (token == null) return null;
        return new Intent().putExtra(EXTRA_TOKEN, token);
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            callback.onCancel();
            return true;
        }
        AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
