package com.ellenia.direto.repositories

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.utils.AppSettings
import java.util.Random

/**
 * An item as the user puts it together: the options chosen for each of its properties, and the
 * item going into the cart of the current store.
 */
class ItemWithPropertiesRepository {

    enum class ErrorType { Properties }

    private val database by lazy { DeliveryApplication.getInstance().database }

    /**
     * Puts the item, with the options chosen, in the cart of the current store. Returns what keeps
     * it out: under Properties, the names of the properties with fewer options chosen than they
     * ask for; null when it went in.
     */
    fun addToCart(itemWithProperties: ItemWithProperties?): Map<ErrorType, Any>? {
        val item = itemWithProperties?.item ?: return null
        val missing = item.properties.orEmpty()
            .filter { offered -> chosenAmount(itemWithProperties, offered) < (offered.property?.minChoices() ?: 0) }
            .mapNotNull { it.property?.name }
        if (missing.isNotEmpty()) {
            return mapOf(ErrorType.Properties to missing)
        }

        val storeId = AppSettings.default.id
        val random = Random()
        executeAsync({
            // An edited line of the cart gives way to the item as now chosen. A cart line belongs to no
            // order, even when it is copied from one.
            if (item.cartId == storeId) database.itemDao().delete(item)
            val cartItem = item.copy(uid = random.nextLong(), cartId = storeId, orderId = null, timestamp = System.currentTimeMillis())
            database.itemDao().insert(cartItem)
            itemWithProperties.items.orEmpty().forEach { flavor ->
                database.itemDao().insert(flavor.copy(uid = random.nextLong(), cartId = null, orderId = null, itemsId = cartItem.uid))
            }
            itemWithProperties.properties.orEmpty().forEach { chosen ->
                val property = chosen.property ?: return@forEach
                val options = chosen.options.orEmpty().filter { (it.amount ?: 0) > 0 }
                if (options.isEmpty()) return@forEach
                val propertyUid = random.nextLong()
                database.propertyDao().insertAll(listOf(property.copy(uid = propertyUid, itemsId = cartItem.uid, orderId = null)))
                database.optionDao().insertAll(options.map { it.copy(uid = random.nextLong(), propertiesId = propertyUid, orderId = null) })
            }
        })
        return null
    }

    companion object {

        /**
         * Whether one more of the option may be chosen: the property must have room under its
         * maximum, and the option under its own.
         */
        @JvmStatic
        fun canAddOption(itemWithProperties: ItemWithProperties, property: PropertyWithOptions?, option: Option): Boolean {
            val offered = property?.property ?: return false
            if (chosenAmount(itemWithProperties, property) >= offered.maxChoices()) return false
            val chosenOfOption = chosenOf(itemWithProperties, property)?.options
                ?.firstOrNull { it.id == option.id }?.amount ?: 0
            return chosenOfOption < (option.maxChoices ?: Int.MAX_VALUE)
        }

        private fun chosenOf(itemWithProperties: ItemWithProperties, property: PropertyWithOptions): PropertyWithOptions? =
            itemWithProperties.properties?.firstOrNull { it.property?.id == property.property?.id }

        private fun chosenAmount(itemWithProperties: ItemWithProperties, property: PropertyWithOptions): Int =
            chosenOf(itemWithProperties, property)?.options?.sumOf { it.amount ?: 0 } ?: 0
    }
}
