/*
 * Binds one editable cart row: its title, its HTML-rendered description, and the edit and delete
 * icons. Edit logs an analytics event and uses the owning EditCartFragment to start a pizza or
 * cart-item editing screen for a result, keyed by the row's id. Delete finds the matching cart
 * line in the fragment's cart and removes it through the repository of the parent
 * ReviewOrderFragment's presenter. It then shows an undo snackbar and asks the fragment to refresh
 * its items. Both click handlers read the item field set in bind, so bind must run before any
 * click.
 */
package com.ellenia.direto.holders

import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.ellenia.direto.adapters.EditCartAdapter
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.behaviors.NonSwipeAbleSnackBar
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.EditCartFragment
import com.ellenia.direto.fragments.OnItemDeletedListener
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.filetDoChef.R
import timber.log.Timber

class EditCartViewHolder(view: View, private val fragment: EditCartFragment) : BaseViewHolder<Any?>(view) {
    var item: EditCartAdapter.EditCartItem? = null

    override fun bind(item: Any?) {
        // A null argument or one of another type makes this cast throw.
        this.item = item as EditCartAdapter.EditCartItem

        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.name).text = this.item!!.title
        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.price).text = Html.fromHtml(this.item!!.description)
        itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon_edit).setOnClickListener { openItemActivity(this) }
        itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon_delete).setOnClickListener {
            // Read at click time, so a recycled holder acts on whichever row it was bound to last.
            val editCartItem = this.item!!
            ga3.logEvent("cart", "remove")
            // Removes the first matching cart entry through the parent review screen and offers an undo
            for (itemWithProperties in fragment.cartWithItems!!.items!!) {
                // The row's id is its cart line's uid.
                if (itemWithProperties.item!!.uid != editCartItem.id) continue

                val parent = fragment.parentFragment
                if (parent is ReviewOrderFragment) {
                    val presenter = parent.presenter as ReviewOrderPresenter
                    // The same line is handed to OnItemDeletedListener, which becomes the
                    // snackbar's undo action.
                    presenter.cartRepository.removeItem(presenter.cart!!, itemWithProperties, null)
                    val message = parent.resources.getString(R.string.cart_item_removed)
                    val listener = OnItemDeletedListener(parent, itemWithProperties)
                    // If the string resource is empty, no snackbar and no undo are shown, but the
                    // removal still stands.
                    if (message.isNotEmpty()) {
                        Snackbar.make(
                                parent.view!!.findViewById<CoordinatorLayout>(com.ellenia.direto.R.id.coordinatorLayout),
                                message,
                                Snackbar.LENGTH_LONG
                        )
                                .setAction(R.string.undo, listener)
                                .setBehavior(NonSwipeAbleSnackBar())
                                .show()
                    }
                } else {
                    Timber.e(Throwable(), "User tried to delete an item, but parent fragment was not ReviewOrderFragment")
                }
                // Runs even when the parent was not a ReviewOrderFragment and nothing was removed.
                // The break stops at the first match, so later lines with the same uid are left
                // alone.
                fragment.updateItems()
                break
            }
        }

        // Visibility follows the rendered text rather than the raw description, so a description
        // that holds only markup also collapses the price view.
        if (itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.price).text.toString().isEmpty()) {
            itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.price).visibility = View.GONE
        } else {
            itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.price).visibility = View.VISIBLE
        }
    }

    companion object {
        fun openItemActivity(holder: EditCartViewHolder) {
            val fragment = holder.fragment
            val item = holder.item!!

            ga3.logEvent("cart", "view_item")
            // Items flagged hasPizza open the pizza screen and all others open the cart-item
            // editor, both using the row's id.
            val intent = if (item.hasPizza) {
                IntentsFactory.pizzaUidIntent(fragment.requireActivity(), item.id)
            } else {
                IntentsFactory.cartItemEditIntent(fragment.requireActivity(), item.id)
            }

            // The request code lets the result come back to this fragment under
            // editCartRequestCode.
            fragment.startActivityForResult(intent, EditCartFragment.editCartRequestCode)
        }
    }
}
