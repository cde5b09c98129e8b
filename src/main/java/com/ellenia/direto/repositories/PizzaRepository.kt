/*
 * Loads a Pizza from the web service for the configured store into a LiveData, and offers static
 * helpers that add or remove an item in a pizza's selectedItems list by id.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Pizza
import com.ellenia.direto.utils.AppSettings

class PizzaRepository {

    private val webservices by lazy { DeliveryApplication.getInstance().webservices }

    fun fetchItemById(itemId: Long): MutableLiveData<Pizza?> {

        val data = MutableLiveData<Pizza?>()

        // With no store set, no request is made and the returned LiveData never receives a value.
        AppSettings.default.store?.let {

            webservices
                    .pizzaItem(AppSettings.default.brand, it, itemId)
                    .compose(DefaultSchedulers.create())
                    .subscribe({ data.value = it.data }, { it.printStackTrace(); data.value = null })
        }
        return data
    }

    companion object {

        fun selectItem(pizza: Pizza?, itemId: Long): Pizza? {
            // Regular items are searched first, and additionalItems only when no regular item has
            // that id.
            val item = pizza
                    ?.items?.firstOrNull { it.id == itemId }
                    ?: pizza?.additionalItems?.firstOrNull { it.id == itemId }

            item?.let {
                // Quantity is reset to 1 before appending, and selecting the same id twice adds it
                // twice, while unSelectItem removes every entry with that id.
                it.quantity = 1
                pizza?.selectedItems?.add(it)
            }

            return pizza
        }

        fun unSelectItem(pizza: Pizza?, itemId: Long): Pizza? {
            pizza?.selectedItems?.removeAll { it.id == itemId }
            return pizza
        }
    }
}
