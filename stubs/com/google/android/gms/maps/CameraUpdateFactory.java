// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Play services maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    /** Centers the bounds, at the widest zoom level that still shows their longitude span. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Padding and view size are ignored; the real zoom depends on both.
        double span = bounds.northeast.longitude - bounds.southwest.longitude;
        if (span < 0) span += 360.0;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        span = Math.max(span, latSpan);
        float zoom = span <= 0 ? GoogleMap.MAX_ZOOM
                : (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.log(360.0 / span) / Math.log(2)));
        return new CameraUpdate(bounds.getCenter(), zoom);
    }
}
