// Stand-in for pl.charmas.android.reactivelocation.ReactiveLocationProvider (ReactiveLocation):
// location updates as an Observable, over the Play services location stand-in
// (LocationServices), whose location a run sets.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import pl.charmas.android.reactivelocation.observables.BaseLocationObservable;
import rx.Observable;
import rx.Observer;

public class ReactiveLocationProvider {
    private final Context ctx;

    public ReactiveLocationProvider(Context ctx) {
        this.ctx = ctx;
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
                        // Completing once the request's update count is reached is this stub's own
                        // step; the library's updates observable only emits each location and
                        // never completes on its own.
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
}
