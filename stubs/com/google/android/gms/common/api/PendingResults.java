// Stand-in for com.google.android.gms.common.api.PendingResults (Play services base): results
// that are ready at once, so a callback set on them runs at once.
package com.google.android.gms.common.api;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(ResultCallback<? super R> callback) {
                callback.onResult(result);
            }
        };
    }
}
