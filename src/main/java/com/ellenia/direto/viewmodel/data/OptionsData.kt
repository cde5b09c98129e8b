/*
 * Models each row kind of an options list as one sealed hierarchy, so a when over OptionsData can
 * cover header, divider, property, option and notes rows exhaustively. Rows are plain holders, and
 * Property and Notes carry mutable fields that are changed in place rather than by copy.
 */
package com.ellenia.direto.viewmodel.data

import com.ellenia.direto.model.entity.wrapper.ItemWithProperties

sealed class OptionsData {
    data class Header(
            val item: ItemWithProperties?
    ) : OptionsData() {
        /**
         * Never null: when item is null, each read builds a fresh empty ItemWithProperties, so two
         * reads do not return the same instance.
         */
        val orderItem: ItemWithProperties
            get() = item ?: ItemWithProperties()
    }

    object Divider : OptionsData()

    data class Property(
            val property: com.ellenia.direto.model.entity.Property,
            var selected: Boolean,
            val showSort: Boolean,
            var error: Boolean = false
    ) : OptionsData() {
        /**
         * How many options of the property are chosen.
         */
        var selectedCount: Int = 0

        /**
         * Flagged after adding to the cart failed for this property.
         */
        val hasError: Boolean
            get() = error || selected

        @JvmField
        val data: com.ellenia.direto.model.entity.Property = property
    }

    enum class PropertiesType {
        Radio,
        Checkbox,
        Multiple
    }

    data class Option(
            val option: com.ellenia.direto.model.entity.Option,
            val propertyId: String?,
            val type: PropertiesType?
    ) : OptionsData()

    data class Notes(
            var notes: String?
    ) : OptionsData() {
        var text: String?
            get() = notes
            set(value) {
                notes = value
            }
    }
}
