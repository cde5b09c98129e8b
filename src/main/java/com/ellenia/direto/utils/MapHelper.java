package com.ellenia.direto.utils;

import android.support.v4.app.FragmentManager;

import com.ellenia.direto.R;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MapHelper {
    public static void loadMapAsync(FragmentManager manager, OnMapReadyCallback callback ) {
        // Reuses the map fragment already placed in the map container, so repeat calls do not
        // stack fragments.
        SupportMapFragment supportMapFragment = (SupportMapFragment) manager.findFragmentById(R.id.map);

        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.newInstance();
            // The transaction is committed without being executed at once; the map may therefore
            // become ready after this method returns.
            manager.beginTransaction().add(R.id.map, supportMapFragment).commit();
        }

        // Fails when called off the main thread. When the map exists, the callback is handed to
        // it now; otherwise it is queued until the map is created.
        supportMapFragment.getMapAsync(callback);

    }
}
