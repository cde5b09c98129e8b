/*
 * Binds one saved card to its pager page: it first runs the fragment's shared card binding, then
 * makes the page's preview pick that card through the presenter, and lowers the preview when
 * several cards share the pager.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.direto.extensions.bindViewWithCard
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.model.Card
import com.ellenia.direto.presenters.OnOrOfflinePaymentPresenter
import com.ellenia.filetDoChef.R
import kotlinx.android.synthetic.main.fragment_on_or_off_payment.view.*

internal class CardBinder(private val fragment: OnOrOfflinePaymentFragment, private val cards: List<Card>) : Function2<Card, View, Unit> {

    override fun invoke(card: Card, view: View) {
        fragment.bindViewWithCard()(card, view)
        // The index is looked up with indexOf when the click happens, so an equal card earlier in
        // the list would be the one chosen.
        view.cardPreview.setOnClickListener {
            ga3.logEvent("checkout", "select_card")
            (fragment.presenter as OnOrOfflinePaymentPresenter).onUseCardClicked(cards.indexOf(card))
        }
        if (cards.size > 1) {
            view.cardPreview.layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.card_preview_min_height)
        }
    }
}
