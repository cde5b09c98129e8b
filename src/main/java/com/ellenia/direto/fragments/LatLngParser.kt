/*
 * Serves as an RxJava mapping step, turning one area's point string into coordinates while the
 * fragment's bounds grow.
 */
package com.ellenia.direto.fragments

import com.google.android.gms.maps.model.LatLng

import rx.functions.Func1

/**
 * Reads "lat,lng|lat,lng|..." into the polygon's points, widening the fragment's bounds with each.
 */
class LatLngParser(
    private val fragment: DeliveryFeesMapFragment,
    private val verticalLineRegex: Regex,
    private val commaRegex: Regex
) : Func1<String?, List<LatLng>> {

    override fun call(points: String?): List<LatLng> =
        points!!.split(verticalLineRegex).map {
            // Only the first two values are read; fewer values, or text that is not a number,
            // throws.
            val (lat, lng) = it.split(commaRegex).map { value -> value.trim().toDouble() }
            fragment.updateBounds(lat, lng)
            LatLng(lat, lng)
        }
}
