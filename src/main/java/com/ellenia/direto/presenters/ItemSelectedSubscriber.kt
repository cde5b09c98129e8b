/*
 * Reacts to whether an address exists: stores the chosen item on the attached fragment, then opens
 * the delivery-method dialog or asks for an address.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber

class ItemSelectedSubscriber
internal constructor(private val presenter: StorePresenter, private val item: Item)
    : OnNextSubscriber<Any?>() {

    override fun onNext(obj: Any?) {

        // A null or non-Boolean value throws here, so the upstream must emit a Boolean.
        val hasAddressDefined: Boolean = (obj as Boolean?)!!
        if (hasAddressDefined) {
            presenter.runWhenAttached { fragment ->
                fragment.mSelectedItem = item
                fragment.showDeliveryMethodDialog(2)
            }
        } else {
            presenter.runWhenAttached({ fragment ->
                fragment.mSelectedItem = item
                fragment.requestAddress(2)
            })
        }
    }
}
