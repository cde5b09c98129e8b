package com.ellenia.direto.presenters

import com.ellenia.direto.extensions.LiveDataExtensionsKt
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
        // Only a null cart is acted on; the first value is the one looked at, then the observer
        // goes.
        LiveDataExtensionsKt.observeOnce(
            presenter.cartRepository.getCartWithItems(AppSettings.default.id),
            DropOffCartObserver(this))
    }

}
