/*
 * Consumes an RxJava stream of category responses, forwarding only changed data to the presenter.
 * On completion or error it queues fragment actions through runWhenAttached and then calls
 * onCategoriesFinished.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.CategoriesResponse
import rx.Subscriber

class CategoriesSubscriber(
        private val internalPresenter: StorePresenter,
        private val store: Store
) : Subscriber<CategoriesResponse>() {

    override fun onNext(categoriesAndProducts: CategoriesResponse) {
        // Only applies the response when it differs from the last one received
        internalPresenter
                .takeIf { internalPresenter.lastCategories?.hashCode() != categoriesAndProducts.hashCode() }
                ?.applyCategories(categoriesAndProducts)
    }

    override fun onCompleted() {
        with(internalPresenter) {
            runWhenAttached(HideLoadingAction)
            onCategoriesFinished()
        }
    }

    /**
     * Mirrors onCompleted: the error action is queued before the loading is hidden, and
     * onCategoriesFinished runs last on both paths.
     */
    override fun onError(e: Throwable) {
        with(internalPresenter) {
            runWhenAttached(CategoriesErrorAction(this@CategoriesSubscriber, e))
            runWhenAttached(HideLoadingOnErrorAction)
            onCategoriesFinished()
        }
    }

    /**
     * Private stateless action that hides the loading indicator on the completion path; the error
     * path uses the shared HideLoadingOnErrorAction instead.
     */
    private object HideLoadingAction : ((StoreFragment) -> Unit) {
        override fun invoke(fragment: StoreFragment) {
            fragment.hideLoading()
        }
    }
}
