package com.ellenia.direto.fragments

import rx.functions.Func1

/**
 * Drops the areas that have no polygon points.
 */
class NonEmptyPointsFilter : Func1<String?, Boolean> {

    /**
     * Null and empty strings are dropped; blank ones still pass.
     */
    override fun call(points: String?) = !points.isNullOrEmpty()
}
