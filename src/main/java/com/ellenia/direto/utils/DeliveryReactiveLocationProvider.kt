package com.ellenia.direto.utils

import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import rx.Observable

/**
 * The device's location and whether its settings allow a precise one, as observables.
 */
class DeliveryReactiveLocationProvider(private val context: Context) : ReactiveLocationProvider(context) {

    fun locationSettings(): Observable<Status> = LocationSettingsObservable.create(context)

    fun isSatisfied(status: Status): Boolean = status.isSuccess

    /**
     * The user can change the settings from a dialog the status opens.
     */
    fun isResolvable(status: Status): Boolean = status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && status.hasResolution()

    fun updatedLocation(request: LocationRequest): Observable<Location> = getUpdatedLocation(request)
}
