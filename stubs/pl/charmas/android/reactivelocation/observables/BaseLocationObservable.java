// Stand-in for pl.charmas.android.reactivelocation.observables.BaseLocationObservable
// (ReactiveLocation): on subscription, connects a GoogleApiClient and, once it is connected, hands
// it to onGoogleApiClientReady; a failed connection ends in GoogleAPIConnectionException.
// Unsubscribing disconnects the client.
package pl.charmas.android.reactivelocation.observables;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public abstract class BaseLocationObservable<T> implements Observable.OnSubscribe<T> {
    private final Context ctx;

    protected BaseLocationObservable(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final GoogleApiClient[] holder = new GoogleApiClient[1];
        // Unlike the library, which adds LocationServices.API to this builder, the stub builds the
        // client with no API added.
        final GoogleApiClient apiClient = new GoogleApiClient.Builder(ctx)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        try {
                            onGoogleApiClientReady(holder[0], subscriber);
                        } catch (Throwable ex) {
                            subscriber.onError(ex);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // A suspended connection ends here in IllegalStateException; the library
                        // reports it as GoogleAPIConnectionSuspendedException, which carries the
                        // cause code.
                        subscriber.onError(new IllegalStateException("GoogleApiClient connection suspended: " + cause));
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        subscriber.onError(new GoogleAPIConnectionException("Error connecting to GoogleApiClient.", connectionResult));
                    }
                })
                .build();
        holder[0] = apiClient;

        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                if (apiClient.isConnected()) {
                    onUnsubscribed(apiClient);
                    apiClient.disconnect();
                }
            }
        }));
        try {
            apiClient.connect();
        } catch (Throwable ex) {
            subscriber.onError(ex);
        }
    }

    protected void onUnsubscribed(GoogleApiClient apiClient) {
    }

    protected abstract void onGoogleApiClientReady(GoogleApiClient apiClient, Observer<? super T> observer);
}
