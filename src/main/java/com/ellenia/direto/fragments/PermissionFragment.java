/*
 * Requests runtime permissions for callers and reports each outcome to an rx Subscriber as an
 * Ask.PermissionResult. Subscribers are kept in a static map keyed by a per-fragment id. That id
 * is saved in the instance state, so a fragment re-created after a configuration change finds the
 * same subscriber. A request registers the subscriber and asks the system with request code 101;
 * onRequestPermissionsResult then emits one result per permission and removes the map entry.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.utils.Ask;

import java.util.ArrayList;

import rx.Subscriber;

import timber.log.Timber;

public class PermissionFragment
        extends Fragment {
    /**
     * Entries leave the map only after a result with request code 101, or in onDestroy() when the
     * activity is not changing configurations.
     */
    private static ArrayMap<Integer, Subscriber<Ask.PermissionResult>> sSubscribers = new ArrayMap<>();
    /**
     * A static counter: each fragment created without saved state takes the next value.
     */
    private static int nextSubscriberId;
    private int subscriberId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only a fragment created fresh gets a new id; a restored fragment keeps the id it
            // saved, so it matches its existing map entry.
            this.subscriberId = PermissionFragment.nextSubscriberId ++;
        } else {
            this.subscriberId = savedInstanceState.getInt("subscriberId");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("subscriberId", this.subscriberId);
    }

    public final void requestPermissionsIfNeeded(String[] permissions, Subscriber<Ask.PermissionResult> subscriber) {
        // This replaces any subscriber already stored under this fragment's id.
        sSubscribers.put(this.subscriberId, subscriber);
        ArrayList<String> permissionsToObtain = new ArrayList<>(permissions.length);

        for (String permission : permissions) {
            // A permission that needs a rationale is reported at once with result code 0 and is
            // not requested. Example: with [A, B] and a rationale for A only, onNext(0, A) fires
            // now and the system request covers B alone. If every permission needs a rationale, no
            // request is made and the entry stays until onDestroy.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), permission)) {
                subscriber.onNext(new Ask.PermissionResult(0, permission));
            } else {
                permissionsToObtain.add(permission);
            }
        }


        if (permissionsToObtain.size() > 0) {
            this.requestPermissions(permissionsToObtain.toArray(new String[permissionsToObtain.size()]), 101);
        }
    }

    public final void requestPermissionsForced(String[] permissions, Subscriber<Ask.PermissionResult> subscriber) {
        sSubscribers.put(this.subscriberId, subscriber);
        // Skips the rationale check and requests every permission passed in.
        this.requestPermissions(permissions, 101);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no subscriber for this id, the result is only logged with a stack trace and then
        // dropped.
        if (sSubscribers.get(this.subscriberId) == null) {
            Timber.d(new Throwable(), "iih acho que tem algo estranho");
        } else {
            if (requestCode == 101) {
                for (int r = 0; r < permissions.length; ++r) {
                    // A grant result of 0 (PERMISSION_GRANTED) maps to code 1, and -1
                    // (PERMISSION_DENIED) maps to code 2; any other value is logged. The
                    // subscriber receives only onNext calls, never onCompleted.
                    if (grantResults[r] == 0) {
                        sSubscribers.get(this.subscriberId).onNext(new Ask.PermissionResult(1, permissions[r]));
                    } else if (grantResults[r] == -1) {
                        sSubscribers.get(this.subscriberId).onNext(new Ask.PermissionResult(2, permissions[r]));
                    } else {
                        Timber.d(new Throwable(), "u\u00e9");
                    }
                }

                // The entry is removed only for request code 101; a result with any other code
                // leaves it in place.
                sSubscribers.remove(Integer.valueOf(this.subscriberId));
            }

        }
    }

    @Override
    public final void onDestroy() {
        // During a configuration change the entry is kept, so the re-created fragment restored
        // with the same id can still reach it.
        if (!this.getActivity().isChangingConfigurations()) {
            sSubscribers.remove(Integer.valueOf(this.subscriberId));
        }

        super.onDestroy();
    }
}
