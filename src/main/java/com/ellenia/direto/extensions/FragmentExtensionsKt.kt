/*
 * Adds Fragment helpers: a lazily fetched FirebaseAnalytics property and a factory for a binder
 * that fills a payment-card layout from a Card. The binder reads the fragment's strings, resources
 * and theme each time it runs, so it needs the fragment to be attached when invoked.
 */
package com.ellenia.direto.extensions

import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.model.Card
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.filetDoChef.R
import com.google.firebase.analytics.FirebaseAnalytics

private val gaLazy = lazy {
    DeliveryApplication.getInstance()
    DeliveryApplication.getAnalytics()
}


val Fragment.ga: FirebaseAnalytics
    get() = gaLazy.value


/**
 * Each invocation looks up every card view by id inside the given view, so that view must contain
 * all of them.
 */
fun Fragment.bindViewWithCard(): (Card, View) -> Unit {
    return { card, view ->

        card.cardExpiryYear?.toInt()?.let {
            // Only the last two digits of the year are shown, so 2027 becomes 27. A null year
            // leaves the expiry text unchanged.
            val year = it % 100

            view.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.card_expiry).text = getString(R.string.card_expiry_format, card.cardExpiryMonth, year)
        }

        view.findViewById<TextView>(com.ellenia.direto.R.id.card_number).text = getString(R.string.card_last_numbers_format, card.cardLastNumbers)
        view.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.cardholder_name).text = card.cardHolderName
        view.findViewById<TextView>(com.ellenia.direto.R.id.card_flag).text = card.cardBrand
        view.findViewById<TextView>(com.ellenia.direto.R.id.label_flag).visibility = View.VISIBLE

        // Any brand other than the three known names, including null, falls back to the Visa
        // background.
        val background = when (card.cardBrand) {
            Card.getVisaName() -> R.drawable.visa_bg
            Card.getMastercardName() -> R.drawable.mastercard_bg
            Card.getAmexName() -> R.drawable.amex_bg
            else -> R.drawable.visa_bg
        }

        view.findViewById<ImageView>(com.ellenia.direto.R.id.card_background).setImageDrawable(ResourcesCompat.getDrawable(resources, background, activity?.theme))
        this.let {
            // Glide.with(fragment) ties the brand-image request to the fragment's lifecycle.
            Glide.with(it)
                .load(DeliveryImageUrl(card.cardBrandImage))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view.findViewById<ImageView>(com.ellenia.direto.R.id.card_flag_image))
        }
    }
}
