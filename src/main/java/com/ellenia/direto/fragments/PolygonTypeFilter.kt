/*
 * Keeps a fee for polygon drawing when its type is exactly POLYGON or TextHelper.firstNonEmpty
 * reduces it to empty.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.utils.TextHelper

import rx.functions.Func1

class PolygonTypeFilter : Func1<DeliveryFee, Boolean> {

    override fun call(fee: DeliveryFee) = TextHelper.firstNonEmpty(fee.type).isEmpty() || "POLYGON" == fee.type
}
