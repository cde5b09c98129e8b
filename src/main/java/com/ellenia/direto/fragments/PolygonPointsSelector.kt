/*
 * Maps each delivery fee to its raw polygonPoints string, which may be null.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.model.entity.DeliveryFee

import rx.functions.Func1

class PolygonPointsSelector : Func1<DeliveryFee, String?> {

    override fun call(fee: DeliveryFee) = fee.polygonPoints
}
