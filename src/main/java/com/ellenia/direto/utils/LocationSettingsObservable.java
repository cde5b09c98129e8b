/*
 * Wraps the Play services location-settings check in an RxJava Observable. create() builds it, and
 * the base class calls onGoogleApiClientReady with a ready GoogleApiClient and the subscriber's
 * observer. The method asks whether the device's current settings can serve a high-accuracy
 * location request and emits the answer's Status.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import pl.charmas.android.reactivelocation.observables.BaseLocationObservable;

import rx.Observable;
import rx.Observer;

public class LocationSettingsObservable extends BaseLocationObservable<Status> {
    private LocationSettingsObservable (Context paramContext) {
        super(paramContext);
    }

    public static Observable<Status> create (Context paramContext) {
        // Each subscription runs the check again with its own client.
        return Observable.create(new LocationSettingsObservable(paramContext));
    }

    /**
     * Passes on only the Status; the rest of the LocationSettingsResult is dropped.
     */
    private static void emitResult (Observer observer, LocationSettingsResult result) {
        observer.onNext(result.getStatus());
    }

    @Override
    public final void onGoogleApiClientReady (GoogleApiClient googleApiClient, Observer<? super Status> observer) {

        // A settings request can hold several location requests; this one holds just the
        // high-accuracy one.
        LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder());
        LocationRequest request = LocationRequest.create();
        // high accuracy priority
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(request);

        LocationSettingsRequest settingsRequest = builder.build();

        PendingResult pendingResult;
        try {
            // Asynchronous: the answer arrives through the callback set below. A
            // NullPointerException thrown while starting the check goes to onError, and the early
            // return means no callback is registered.
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsRequest);
        } catch (NullPointerException ex) {
            observer.onError(ex);
            return;
        }

        // The callback fires once, when Play services answers, and emits a single Status through
        // emitResult.
        pendingResult.setResultCallback((ResultCallback<LocationSettingsResult>) (locationSettingsResult) -> emitResult(observer, locationSettingsResult));
    }


}
