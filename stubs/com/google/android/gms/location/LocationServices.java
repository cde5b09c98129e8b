// Stand-in for com.google.android.gms.location.LocationServices (Play services location). There
// is no location hardware behind it: the device's location is the one a run sets with
// setLastLocation (none until then), and the location settings are always satisfied.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationServices {
    private static Location lastLocation;
    private static final List<Updates> updates = new ArrayList<>();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // The client is ignored, so no connection is needed, whereas the real API throws
            // IllegalStateException when the client is not connected. Of the request, only
            // numUpdates is honored here, and the expiration duration is not.
            Updates registration = new Updates(listener, request.getNumUpdates());
            Location location;
            synchronized (LocationServices.class) {
                updates.add(registration);
                location = lastLocation;
            }
            if (location != null) deliver(registration, location);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            synchronized (LocationServices.class) {
                Iterator<Updates> it = updates.iterator();
                while (it.hasNext()) {
                    if (it.next().listener == listener) it.remove();
                }
            }
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(new LocationSettingsResult(new Status(CommonStatusCodes.SUCCESS)));
        }
    };

    private LocationServices() {
    }

    /** Stand-in only: the device's location from now on (null: no fix); listeners get it at once. */
    public static void setLastLocation(Location location) {
        List<Updates> current;
        synchronized (LocationServices.class) {
            lastLocation = location == null ? null : new Location(location);
            current = new ArrayList<>(updates);
        }
        if (location == null) return;
        for (Updates registration : current) deliver(registration, location);
    }

    private static void deliver(Updates registration, Location location) {
        synchronized (LocationServices.class) {
            if (!updates.contains(registration)) return;
            if (--registration.remaining <= 0) updates.remove(registration);
        }
        registration.listener.onLocationChanged(new Location(location));
    }

    private static final class Updates {
        final LocationListener listener;
        int remaining;

        Updates(LocationListener listener, int numUpdates) {
            this.listener = listener;
            this.remaining = numUpdates;
        }
    }
}
