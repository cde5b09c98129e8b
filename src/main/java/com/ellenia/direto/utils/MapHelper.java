package com.ellenia.direto.utils;

import android.support.v4.app.FragmentManager;

import com.ellenia.direto.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MapHelper {
    public static void loadMapAsync(FragmentManager manager, OnMapReadyCallback callback ) {
        // Reuses the map fragment already placed in the map container, so repeat calls do not
        // stack fragments.
        SupportMapFragment supportMapFragment = (SupportMapFragment) manager.a(R.id.map);

        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.f();
            // The transaction is committed without being executed at once; the map may therefore
            // become ready after this method returns.
            manager.a().a(R.id.map, supportMapFragment).b();
        }

        // Fails when called off the main thread.
        Preconditions.b("getMapAsync must be called on the main thread.");
        SupportMapFragment.zzb proxy = supportMapFragment.a;

        // When the map delegate exists, the callback is handed to it now; otherwise it is queued
        // until the map is created.
        if (proxy.a != null) {
            proxy.a.a(callback);
        } else {
            proxy.b.add(callback);
        }

    }
}
