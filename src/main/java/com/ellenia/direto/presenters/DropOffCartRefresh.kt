package com.ellenia.direto.presenters

import com.ellenia.direto.extensions.observeNonNull
import com.ellenia.direto.model.wrapper.DropOffResponse
import com.ellenia.direto.utils.AppSettings

/**
 * After a drop-off, watches the default store's cart; the argument is ignored.
 */
class DropOffCartRefresh(
    val presenter: ReviewOrderPresenter,
    val response: DropOffResponse
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Only null carts are acted on, since observeNonNull is given an observer that reacts to
        // null.
        presenter.cartRepository
            .getCartWithItems(AppSettings.default.id)
            .observeNonNull(DropOffCartObserver(this))
    }

}
