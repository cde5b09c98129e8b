package com.ellenia.direto.viewmodel.data

/**
 * Rows of the pizza flavour list: a group title, or a flavour the user may choose.
 */
sealed class PizzaItemData {
    class Category(val name: String) : PizzaItemData()

    /**
     * selected can change after the list is built.
     */
    class Item(val item: com.ellenia.direto.model.entity.Item, var selected: Boolean) : PizzaItemData()
}
