/*
 * Click handler that removes the captured item from the presenter's current cart through the cart
 * repository.
 */
package com.ellenia.direto.fragments

import android.view.View

import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.presenters.ReviewOrderPresenter

class ItemDeletedClickListener(
    private val fragment: ReviewOrderFragment,
    private val properties: ItemWithProperties
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = (fragment.presenter as ReviewOrderPresenter)
        // Throws if the presenter has no cart yet.
        presenter.cartRepository.removeItem(presenter.cart!!, properties)
    }
}
