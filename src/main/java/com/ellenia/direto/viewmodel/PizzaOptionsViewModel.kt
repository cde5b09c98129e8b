/*
 * Builds the pizza options state from the Bundle given to onCreate, taking quantities, note and id
 * from an item being edited when one is passed. The result goes to the inherited loadItem, and
 * onSetupFinished runs whether or not a pizza was found.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.os.Bundle
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Pizza
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import kotlin.random.Random

open class PizzaOptionsViewModel : OptionsViewModel() {

    companion object

    final override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        super.onCreate(activity, savedInstanceState)

        val pizza: Pizza? = savedInstanceState?.getParcelable<Pizza>("param_pizza")
        val editItem: ItemWithProperties? = savedInstanceState?.getParcelable<ItemWithProperties>("param_edit_item")

        loadingLiveData.postValue(true)
        if (pizza != null) {
            // An edited item keeps its id, quantity and note. A new item gets amount 1 and a
            // random Long id. A null pizza.item leaves the item null.
            val item: Item? = pizza.item?.copy(
                amount = editItem?.item?.quantity ?: 1,
                comments = editItem?.item?.note,
                id = editItem?.item?.id ?: Random.nextLong()
            )

            val items: List<Item>? = pizza.items

            // Each property is tied to the pizza's item id, or 0 if there is none. A null list
            // becomes empty.
            val properties: List<PropertyWithOptions> = pizza.properties?.map {
                PropertyWithOptions(it.property?.copy(itemsId = pizza.item?.id ?: 0L), it.options)
            }?.onEach {
                copyOptionQuantities(it, editItem)
            } ?: listOf()

            loadItem(ItemWithProperties(item = item, items = items, properties = properties))

            onItemLoaded()
        } else {
            onItemMissing()
        }

        onSetupFinished()
    }

    /**
     * Matches the property by name and each option by id. Unmatched options get 0. For example, an
     * edited option with id 5 and amount 2 sets the new option 5 to 2.
     */
    private fun copyOptionQuantities(options: PropertyWithOptions, properties: ItemWithProperties?) {
        val options1 = properties?.properties?.firstOrNull { it.property?.name == options.property?.name }
        options.options = options.options?.onEach { op ->
            op.amount = options1?.options?.firstOrNull { it.id == op.id }?.amount ?: 0
        }
    }
}
