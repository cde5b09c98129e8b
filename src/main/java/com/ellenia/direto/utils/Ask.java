/*
 * Requests runtime permissions through a headless PermissionFragment attached to the calling
 * activity. Ask.from gives an AskBuilder, the caller assigns its permissions array and then calls
 * requestPermissions, or requestPermissionsAgain to use the fragment's forced path. Results reach
 * the Subscriber as PermissionResult values, and a single result can be re-requested with
 * requestAgain.
 */
package com.ellenia.direto.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ellenia.direto.fragments.PermissionFragment;

import rx.Subscriber;

public final class Ask {

    public static final Ask INSTANCE = new Ask();

    private Ask() {}

    public static AskBuilder from ( FragmentActivity fragmentActivity ) {
        return new AskBuilder( fragmentActivity );
    }

    public static final class PermissionResult {

        public static final Companion Companion = new Companion((byte) 0);
        /**
         * The code reported for this permission; how it is filled in belongs to
         * PermissionFragment.
         */
        public int resultCode;
        public String permission;

        public PermissionResult(int resultCode, String permission) {
            this.resultCode = resultCode;
            this.permission = permission;
        }

        /**
         * Builds a fresh builder holding only this one permission and always takes the forced
         * request path.
         */
        public final void requestAgain (FragmentActivity fragmentActivity, Subscriber<PermissionResult> subscriber) {
                AskBuilder builder = Ask.from(fragmentActivity);
                builder.permissions = new String[]{this.permission};
                builder.requestPermissionsAgain(subscriber);
            }

        /**
         * Has no members; the byte constructor only delegates to the private one.
         */
        public static final class Companion {
            private Companion() {}

            public Companion(byte marker) {
                this();
            }
        }
    }

    public static final class AskBuilder {
        private FragmentActivity activity;
        /**
         * Must be set before either request method, because it is handed to the fragment
         * unchanged.
         */
        public String[] permissions;

        // Reuses the headless permission fragment attached to the activity, or adds a new one.
        private PermissionFragment obtainPermissionFragment() {
            // Keyed by activity class, so all requests from one activity class share a fragment,
            // e.g. "class com.x.MainActivity~ask".
            String tag = this.activity.getClass().toString() + "~ask";
            FragmentManager manager = this.activity.getSupportFragmentManager();
            Fragment existing = manager.findFragmentByTag(tag);
            PermissionFragment fragment;
            if (existing == null) {
                fragment = new PermissionFragment() ;
                manager.beginTransaction().add((Fragment)fragment, tag).commit();
                // commit() is asynchronous, so without this the new fragment would not yet be
                // attached, and a second call would add another fragment because the tag lookup
                // misses.
                manager.executePendingTransactions();
            } else {
                fragment = (PermissionFragment) existing;
            }
            return fragment;
        }

        public AskBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public final void requestPermissions (Subscriber<PermissionResult> subscriber ) {
                obtainPermissionFragment().requestPermissionsIfNeeded(this.permissions, subscriber);
            }

        public final void requestPermissionsAgain (Subscriber<PermissionResult> subscriber) {
                obtainPermissionFragment().requestPermissionsForced(this.permissions, subscriber);
            }
    }

}
