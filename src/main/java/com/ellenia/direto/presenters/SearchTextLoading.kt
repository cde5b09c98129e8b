/*
 * Stateless view action that puts the search fragment into its loading state.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SearchMenuFragment

import kotlin.jvm.functions.Function1

object SearchTextLoading : Function1<SearchMenuFragment, Unit> {

    override fun invoke(view: SearchMenuFragment) = view.showLoading()

}
