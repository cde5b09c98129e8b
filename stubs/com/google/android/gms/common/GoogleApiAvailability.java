// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Play services base): answers
// that Play services are available, unless a run sets another ConnectionResult code through
// setAvailability(int); GoogleApiClient.connect() answers the same.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static volatile int availability = ConnectionResult.SUCCESS;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the code every availability check answers from now on. */
    public static void setAvailability(int connectionResultCode) {
        availability = connectionResultCode;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
