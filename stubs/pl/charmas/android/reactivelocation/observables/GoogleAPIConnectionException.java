// Stand-in for pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException
// (ReactiveLocation): the Play services connection failed.
package pl.charmas.android.reactivelocation.observables;

import com.google.android.gms.common.ConnectionResult;

public class GoogleAPIConnectionException extends RuntimeException {
    private final ConnectionResult connectionResult;

    GoogleAPIConnectionException(String detailMessage, ConnectionResult connectionResult) {
        super(detailMessage);
        this.connectionResult = connectionResult;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }
}
