/*
 * Shows cart entries for editing as rows made of a title and an HTML description, each row held by
 * an EditCartViewHolder tied to the fragment. toEditCartItem returns a function that turns one
 * ItemWithProperties into a single-row Observable. Callers fill the public items list, and the
 * adapter does not notify itself when it changes.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.fragments.EditCartFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.EditCartViewHolder
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.filetDoChef.R

import rx.Observable
import rx.functions.Func1

class EditCartAdapter(private val fragment: EditCartFragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row model: id is the cart item's uid, title reads quantity x name, and hasPizza is true when
     * the item has a pizza setting.
     */
    class EditCartItem {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var hasPizza: Boolean = false
    }

    var items: MutableList<EditCartItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_cart, parent, false)
        return EditCartViewHolder(view, fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<EditCartItem>).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps a cart entry to an [EditCartItem] with an HTML description of its flavors, options and observation
     */
    fun toEditCartItem(): Func1<ItemWithProperties, Observable<EditCartItem>> = Func1 { entry ->
        val description = StringBuilder(300)

        // The whole description is wrapped in one grey font tag.
        description.append("<font color=\"#8b8b8b\">")

        // Sub-items are listed comma-separated on one line, prefixed by the flavors label only for
        // pizzas. A null name becomes empty.
        if (entry.items?.isNotEmpty() == true) {
            if (entry.item?.pizzaSetting != null) {
                description.append("  &nbsp&nbsp&nbsp\u2022 ")
                        .append(fragment.getString(R.string.flavors))
                        .append(": ")
            }

            description.append(entry.items?.joinToString(",") { it.name ?: "" })
                    .append("<br/>")
        }

        // Keeps a property only if at least one option has a positive amount, counting a null
        // amount as 1.
        val properties = entry.properties?.filter {
            (it.options?.count { (it.amount ?: 1) > 0 } ?: 0) > 0
        } ?: emptyList()

        for (property in properties) {
            description.append("  &nbsp&nbsp&nbsp\u2022 ")
                    .append(property.property?.name)
                    .append(": ")

            // Only options with amount 0 are dropped here, so options with a null amount are still
            // listed.
            val options = property.options?.filter{ it.amount != 0} ?: emptyList<Option>()
            var didAppend = false

            for (option in options) {
                val name = option.name
                val amount = option.amount

                // Amounts above 1 get a count prefix: amount 2 of Cheese appends "2x Cheese, ".
                if ((amount ?: 0) > 1) {
                    description.append(amount).append("x ")
                }

                description.append(name).append(", ")
                didAppend = true
            }

            if (didAppend) {
                // Removes the trailing ", " after the last option.
                description.setLength(description.length - 2)
            }
            description.append("<br/>")
        }

        if (entry.item?.observation != null && entry.item?.observation!!.isNotEmpty()) {
            description.append("  &nbsp&nbsp&nbsp\u2022 ")
                    .append(fragment
                            .getString(R.string.observation, entry.item?.observation))
                    .append("<br/>")
        }

        description.append("</font>")
        description.append("<br/>")
        // Cuts the 5 characters of the "<br/>" just appended, so the text ends with the closing
        // font tag.
        description.setLength(description.length - 5)


        val cartItem = EditCartItem()

        // Quantity 2 and name Pizza give "2x Pizza". Null values are printed as "null".
        cartItem.title = "${entry.item?.quantity}x ${entry.item?.name}"
        cartItem.description = description.toString()
        cartItem.id = entry.item?.uid
        cartItem.hasPizza = entry.item?.pizzaSetting != null

        Observable.just(cartItem)
    }
}
