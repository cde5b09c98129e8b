/*
 * Binds one card row of the profile list from ProfileAdapter.ProfileItems. A missing card turns
 * the row into an add-new-card entry whose click calls onSelect with null. Otherwise the card
 * brand image is loaded with a cross-fade and the title shows the last numbers and brand. A click
 * then calls onSelect with the card, and a long click calls onLongClick with it.
 */
package com.ellenia.direto.holders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.view.longClicks

class UserCardsViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    override fun onBind(item: Any?) {
        val items = item as ProfileAdapter.ProfileItems?
        val card = items?.card?.card
            // Without a card the cell offers adding a new one
            if (card == null) {
                itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon).setImageResource(R.drawable.ic_rounded_plus)
                itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon).setColorFilter(Color.parseColor("#00E478"))
                itemView.findViewById<TextView>(com.ellenia.direto.R.id.title).text = itemView.context.getText(R.string.add_new_card)
                itemView.clicks()
                        .subscribe({
                            items?.card?.onSelect?.invoke(null)
                        })
                // Long clicks are cleared so a recycled row that last showed a card does not keep
                // that action in the add state.
                itemView.setOnLongClickListener(null)
                return
            }
            // The tint set in the add-card state is cleared so a recycled row does not color the
            // brand image.
            itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon).colorFilter = null
        Glide.with(itemView.context)
                .load(DeliveryImageUrl(card.cardBrandImage))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon))

            // Missing last numbers show as "xxxx" and a missing brand as an empty string, so the
            // format string always receives two arguments.
            itemView.findViewById<TextView>(com.ellenia.direto.R.id.title).text = itemView.context.getString(R.string.card_description, card.cardLastNumbers
                    ?: "xxxx", card.cardBrand?.capitalize() ?: "")

            itemView.clicks()
                    .subscribe({
                        items?.card?.onSelect?.invoke(card)
                    })

            itemView.longClicks()
                    .subscribe({
                        items?.card?.onLongClick?.invoke(card)
                    })
    }
}
