// Stand-in for pl.charmas.android.reactivelocation.ReactiveLocationProvider (ReactiveLocation):
// the fused location and the location settings check as Observables, over the Play services
// location stand-in (LocationServices), whose location a run sets.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import pl.charmas.android.reactivelocation.observables.BaseLocationObservable;
import rx.Observable;
import rx.Observer;

public class ReactiveLocationProvider {
    private final Context ctx;

    public ReactiveLocationProvider(Context ctx) {
        this.ctx = ctx;
    }

    /** The last known location, if there is one; completes either way. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(new BaseLocationObservable<Location>(ctx) {
            @Override
            protected void onGoogleApiClientReady(GoogleApiClient apiClient, Observer<? super Location> observer) {
                Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                if (location != null) observer.onNext(location);
                observer.onCompleted();
            }
        });
    }

    /** Location updates for the request; completes after the request's number of updates. */
    public Observable<Location> getUpdatedLocation(final LocationRequest locationRequest) {
        return Observable.create(new BaseLocationObservable<Location>(ctx) {
            private LocationListener listener;

            @Override
            protected void onGoogleApiClientReady(GoogleApiClient apiClient, final Observer<? super Location> observer) {
                listener = new LocationListener() {
                    private int received;

                    @Override
                    public void onLocationChanged(Location location) {
                        observer.onNext(location);
                        if (++received >= locationRequest.getNumUpdates()) observer.onCompleted();
                    }
                };
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, listener);
            }

            @Override
            protected void onUnsubscribed(GoogleApiClient apiClient) {
                if (listener != null) LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, listener);
            }
        });
    }

    /** The result of checking the device's location settings against the request. */
    public Observable<LocationSettingsResult> checkLocationSettings(final LocationSettingsRequest locationRequest) {
        return Observable.create(new BaseLocationObservable<LocationSettingsResult>(ctx) {
            @Override
            protected void onGoogleApiClientReady(GoogleApiClient apiClient, final Observer<? super LocationSettingsResult> observer) {
                LocationServices.SettingsApi.checkLocationSettings(apiClient, locationRequest)
                        .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult result) {
                                observer.onNext(result);
                                observer.onCompleted();
                            }
                        });
            }
        });
    }
}
