package com.ellenia.direto.fragments

import android.view.View

import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.repositories.ItemWithPropertiesRepository

/**
 * The snackbar's undo: the removed cart line goes back in, with the options it had.
 */
class OnItemDeletedListener(
    private val parent: ReviewOrderFragment,
    private val item: ItemWithProperties
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The same item, options included, is added to the cart again.
        ItemWithPropertiesRepository().addToCart(item)
    }
}
