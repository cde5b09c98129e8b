/*
 * An Rx Action1 that ignores its emitted value and, on each call, has the holder's fragment's
 * MyStreetPresenter select the captured address.
 */
package com.ellenia.direto.holders

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyStreetPresenter
import rx.functions.Action1

internal class AddressBindAction<T>(private val holder: AddressViewHolder, private val address: Address) : Action1<T> {

    override fun call(t: T) {
        val fragment = AddressViewHolder.fragmentOf(holder)
        val presenter = fragment.presenter as MyStreetPresenter
        presenter.selectAddress(address)
    }
}
