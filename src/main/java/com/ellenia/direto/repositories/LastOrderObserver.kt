/*
 * Watches an order once, then has the repository fetch and store that order from the server.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Order

class LastOrderObserver(val repository: OrderRepository, val data: LiveData<Order>) : Observer<Order> {

    override fun onChanged(t: Order?) {
        // Only the first emission triggers a sync; a null order or id syncs nothing.
        data.removeObserver(this)
        t?.orderId?.let { OrderRepository.sync(repository, it) }
    }
}
