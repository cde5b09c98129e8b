/*
 * Shows the current cart's items in a bottom sheet dialog. onCreateDialog sets up the list,
 * subscribes to the cart for the id in AppSettings, and limits the list's height after layout.
 * Each cart update re-sorts the items by timestamp and rebuilds the adapter's list through
 * updateItems. When a request with editCartRequestCode returns RESULT_OK, the parent
 * ReviewOrderFragment's total is refreshed, a message is shown there, and the sheet dismisses
 * itself.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.ellenia.direto.adapters.EditCartAdapter
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.ViewTreeObserverUtil
import com.ellenia.filetDoChef.R
import rx.Observable
import timber.log.Timber

class EditCartFragment : BottomSheetDialogFragment() {

    /**
     * Null until the cart observer first delivers a value; updateItems does nothing while it is
     * null.
     */
    var cartWithItems: CartWithItems? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: EditCartAdapter? = null
    private val cartRepository by lazy { CartRepository() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = View.inflate(context, R.layout.bottom_sheet_cart, null)
        dialog.setContentView(contentView)

        adapter = EditCartAdapter(this)
        recyclerView = contentView.findViewById(R.id.storeRecyclerView)
        val layoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.adapter = adapter

        // The fragment is the lifecycle owner, so cart updates stop reaching this observer once
        // the fragment is destroyed.
        cartRepository.getCartWithItems(AppSettings.default.id).observe(this, Observer { items ->
            cartWithItems = items
            cartWithItems?.sortItemsByTimestamp()
            updateItems()
        })
        // Keeps the list from growing taller than the screen minus the toolbar.
        recyclerView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself only after the list has a nonzero height, so it
                // keeps running through zero-height layouts. The height check below still runs on
                // that last pass.
                if (recyclerView!!.height > 0) {
                    ViewTreeObserverUtil.removeOnGlobalLayoutListener(recyclerView, this)
                }

                val display = activity!!.windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                val screenHeight = size.y
                val toolbarHeight = resources.getDimensionPixelSize(R.dimen.store_toolbar_height)

                // For example, a 1920 px screen and a 168 px toolbar give a cap of 1752 px.
                val maxCartHeight = screenHeight - toolbarHeight
                if (recyclerView!!.height > maxCartHeight) {
                    val currentLayoutParams = recyclerView!!.layoutParams
                    // New RelativeLayout params are built from the current ones, so width and
                    // height are copied over, and then only the height is changed.
                    val newLayoutParams = RelativeLayout.LayoutParams(currentLayoutParams)
                    newLayoutParams.height = maxCartHeight
                    recyclerView!!.layoutParams = newLayoutParams
                }
            }
        })
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a result that is not OK, is ignored and the sheet stays open.
        if (requestCode == editCartRequestCode && resultCode == Activity.RESULT_OK) {
            val parent = parentFragment
            if (parent is ReviewOrderFragment) {
                (parent!!.presenter as ReviewOrderPresenter).safeUpdateTotal()
                val message = parent!!.resources.getString(R.string.cart_item_edited)
                // showError is used here to show the confirmation message on the parent.
                parent!!.showError(message)

            } else {
                Timber.e(Throwable(), "User tried to delete an item, but parent fragment was not ReviewOrderFragment")
            }
            // Runs whether or not the parent was a ReviewOrderFragment.
            dismiss()

        }
    }

    fun updateItems() {
        // The isAdded check stops the adapter from being updated while the fragment is not
        // attached.
        if (!isAdded || cartWithItems == null || cartWithItems!!.items == null) return

        // Each item goes through adapter.toEditCartItem and is collected into a list synchronously
        // by toBlocking. toList emits one list even when there are no items.
        adapter?.let { adapter ->
            adapter.items = Observable.from(cartWithItems!!.items)
                    .flatMap(adapter.toEditCartItem())
                    .toList()
                    .toBlocking()
                    .singleOrDefault(ArrayList())
                    .toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * onActivityResult matches against this value, so the code that starts the edit must use
         * the same request code.
         */
        @JvmField
        var editCartRequestCode = 2
    }
}
