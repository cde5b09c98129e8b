/*
 * Loads an item for the options screen, either from a stored cart entry or from an item passed in
 * the extras. It then merges the item's chosen option amounts into freshly loaded properties and
 * publishes the result as a cart item. setup picks the source, loadItem fetches the properties and
 * carries the amounts over, and getCartItem builds the ItemWithProperties handed to
 * updateCartItem. The note and hasNote LiveData pair track the item's note text and whether it has
 * any.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.observeValue
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.repositories.ItemRepository

import kotlin.random.Random

open class ItemOptionsViewModel : OptionsViewModel() {
    private val itemRepository by lazy { ItemRepository() }

    val note = MutableLiveData<String>()
    @JvmField val hasNote = MutableLiveData<Boolean>()

    final override fun setup(activity: Activity, extras: Bundle?) {
        super.setup(activity, extras)

        // A missing bundle and a missing key both yield 0, which selects the parcelable path
        // below.
        val cartItem = extras?.getLong("cart_item_to_edit") ?: 0L

        needsUpdate.postValue(true)
        if (cartItem != 0L) {
            itemRepository.getItemWithProperties(cartItem).observeValue { loadItem(it?.toItem()) }
        } else {
            loadItem(extras?.getParcelable("item"))
        }
        finishSetup()
    }

    private fun loadItem(itemDescription: Item?) {
        val itemId = itemDescription?.id ?: 0L
        // An id of 0 counts as no item, covering both a null item and a null id.
        if (itemId == 0L) {
            onLoadFailed()
            return
        }

        updateNote(itemDescription?.note)
        itemRepository.itemPropertiesById(itemId).observeValue {
            if (it != null) {
                // Carry the chosen amounts over to the freshly loaded options
                itemDescription?.properties?.forEach { descriptionProperty ->
                    val firstOrNull = it.properties?.firstOrNull { property ->
                        property.property?.id == descriptionProperty.property?.id
                    }
                    descriptionProperty.options?.forEach { descriptionOption ->
                        val firstOrNull1 =
                            firstOrNull?.options?.firstOrNull { option -> option.id == descriptionOption.id }
                        firstOrNull1?.amount = descriptionOption.amount
                    }
                }
                // This must come after the amount copy above, which reads the old properties;
                // loaded options with no match keep their loaded amounts.
                itemDescription?.properties = it.properties ?: emptyList()

                val cartItem = getCartItem(itemDescription)
                updateCartItem(cartItem)

                onItemLoaded()
            } else
                onLoadFailed()
        }
    }

    private fun updateNote(noteText: String?) {
        note.postValue(noteText)
        // hasNote is false for both null and empty text.
        hasNote.postValue(!noteText.isNullOrEmpty())

        needsUpdate.postValue(true)
    }

    fun edit() {
        // An empty string is passed when no note has been posted.
        navigationIntent.value = IntentsFactory.photoIntent(app as Context, note.value ?: "")
    }

    companion object {
        @JvmStatic
        fun getCartItem(item: Item?): ItemWithProperties {
            // The copy takes its amount from quantity, or 1 when quantity is null or 0 (quantity 3
            // gives amount 3). It keeps a non-zero uid and otherwise draws a random one. A null
            // item leaves the copy null.
            val itemDescription = item?.copy(
                amount = if ((item.quantity ?: 0) == 0) 1 else item.quantity,
                description = item.description,
                uid = if ((item.uid ?: 0L) == 0L) Random.Default.nextLong() else item.uid
            )

            // Properties are tagged with the uid from the copy, so a fresh item's properties
            // carry its random uid. Sorting by id keeps their order stable.
            val cartProperties =
                item?.properties?.sortedBy { it.property?.id }?.map { PropertyWithOptions(it.property?.copy(itemsId = itemDescription?.uid ?: 0L), it.options) }
                    ?: listOf()
            return ItemWithProperties(itemDescription, cartProperties)
        }
    }
}
