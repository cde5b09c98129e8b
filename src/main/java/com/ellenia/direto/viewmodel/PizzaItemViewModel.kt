/*
 * Wraps one flavour row for the list: image, title, description and formatted price are fixed when
 * it is built, enabled holds true only when the item reports itself active, and checked starts
 * from the row's selected mark.
 */
package com.ellenia.direto.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.viewmodel.data.PizzaItemData

/**
 * A flavour of the pizza being built; only active flavours can be chosen.
 */
class PizzaItemViewModel(
        val pizzaItem: PizzaItemData.Item?,
        val itemsViewModel: PizzaItemsViewModel?
) : ItemViewModel() {

    val imageUrl: LiveData<String> = MutableLiveData<String>().apply { value = pizzaItem?.item?.imageUrl }
    val enabled: LiveData<Boolean> = MutableLiveData<Boolean>().apply { value = pizzaItem?.item?.isActive() == true }
    val checked = MutableLiveData<Boolean>()

    init {
        val item = pizzaItem?.item
        title.value = item?.name
        description.value = item?.description
        detail.value = item?.formattedPrice
        showIcon.value = false
        checked.value = pizzaItem?.selected == true
    }
}
