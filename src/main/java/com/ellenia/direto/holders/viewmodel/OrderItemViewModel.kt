/*
 * Formats one ordered item for display: quantity text (1 when amount is missing), name, currency
 * price, a disabled flag and a bulleted options block. The block has one line for each property
 * with selected options, and the flavors from subItems come first. Nothing is set when the order
 * item or its item is null.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.model.OrderItem
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.filetDoChef.R

class OrderItemViewModel(private val orderItem: OrderItem?): BaseViewModel() {

    val amountText: MutableLiveData<String?> = MutableLiveData()
    val priceText: MutableLiveData<String?> = MutableLiveData()
    val optionsText: MutableLiveData<String?> = MutableLiveData()
    val nameText: MutableLiveData<String?> = MutableLiveData()
    val flagged: MutableLiveData<Boolean?> = MutableLiveData()

    // the names the data binding reads
    @JvmField val name = nameText
    @JvmField val total = priceText
    /**
     * These aliases share the LiveData objects above, so discountText shows the options block and
     * quantity shows the amount text.
     */
    @JvmField val discountText = optionsText
    @JvmField val quantity = amountText

    init {
        orderItem?.let {
            it.item?.let {
                item ->

                amountText.value = app.getString(R.string.amount_value, item.amount ?: 1)
                nameText.value = item.name
                priceText.value = item.price.formatCurrency()

                flagged.value = orderItem.disabled

                var options = ""

                item.properties.orEmpty().forEach {
                    val cartOptions = it.options
                    if (!cartOptions.isNullOrEmpty()) {
                        // The newline goes before every line except the first.
                        options += if (options.isEmpty()) "" else "\n"
                        // Options with a null name are joined as empty strings.
                        val optionsString = cartOptions.joinToString(", ", transform = { option -> option.name ?: "" })
                        options += "• ${it.property.name} ($optionsString)"
                    }
                }

                // Flavors are listed before the property options
                if (item.subItems.isNotEmpty()) {
                    val flavorsString = item.subItems.joinToString(", ", transform = { flavor -> flavor.name ?: "" })
                    // Example: flavors A and B plus a property Size with Large give "• <flavors
                    // label> (A, B)" on one line and "• Size (Large)" on the next.
                    options = "• ${app.getString(R.string.flavors)} ($flavorsString)" + (if (options.isEmpty()) "" else "\n$options")
                }

                optionsText.value = options.trim()
            }
        }
    }
}
