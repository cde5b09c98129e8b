/*
 * Draws the free-delivery footer on the store fragment from the cart subtotal and the store's
 * minimum order. It always makes the footer visible, then picks one of three states. The attained
 * state shows a green background and a check icon, then schedules a delayed runnable. The
 * remaining state shows how much is still missing. The default state, used when either amount is
 * zero, states the minimum order. The close button is styled and wired the same way in all three
 * states.
 */
package com.ellenia.direto.presenters

import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.extensions.applyBackground
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.fragments.FreeDeliveryProgressRunnable
import com.ellenia.direto.fragments.FreeDeliveryProgressClickListener
import com.ellenia.direto.fragments.FreeDeliveryProgressFullClickListener
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.wrapper.CartWithItems

/**
 * Holds the minimum order and a cart snapshot taken when the action was created, so the footer
 * shows the values as they were when queued.
 */
internal class FreeDeliveryProgressAction(
        private val minimumOrder: Double,
        private val cartWithItems: CartWithItems?
) : ((StoreFragment) -> Unit) {
    /**
     * Every view is looked up again through findCachedViewById and cast without a check, so the
     * fragment's layout must contain these view types or the cast throws.
     */
    override fun invoke(fragment: StoreFragment) {
        // A null cart, or a cart without a cart entity, counts as a subtotal of 0.0 and so leads
        // to the minimum-order message.
        val subtotal = cartWithItems?.cart?.subtotalPrice ?: 0.0
        (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).visibility = View.VISIBLE
        // The footer slides back to translationY 0 only when an address is selected; otherwise its
        // current offset is kept.
        if (fragment.mAddressSelected) {
            (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).animate().translationY(0f)
        }
        // If either value is zero, the else branch runs. For example, an empty cart with a minimum
        // of 30.0 shows the minimum-order text.
        if (subtotal != 0.0 && minimumOrder != 0.0) {
            // This is the subtotal minus the minimum, so a positive value means the minimum is
            // exceeded. For example, a subtotal of 35.0 against a minimum of 30.0 gives 5.0.
            val remainingValue = subtotal - minimumOrder
            // Zero counts as reached, so a subtotal exactly equal to the minimum shows the
            // attained state. Otherwise the text shows the shortfall as minimumOrder - subtotal;
            // for example, 30.0 - 20.0 shows 10.0 as currency.
            if (remainingValue >= 0) {
                (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).applyBackground(
                        fragment.requireContext().getDrawable(com.ellenia.filetDoChef.R.drawable.light_green_round_top_corners))
                (fragment.findCachedViewById(R.id.button_close) as ImageButton).visibility = View.GONE
                (fragment.findCachedViewById(R.id.check_circle) as ImageView).visibility = View.VISIBLE
                (fragment.findCachedViewById(R.id.check_circle) as ImageView)
                        .setColorFilter(fragment.requireContext().getColor(com.ellenia.filetDoChef.R.color.white))
                (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView)
                        .setTextColor(fragment.requireContext().getColor(com.ellenia.filetDoChef.R.color.white))

                (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView).text  =
                        Html.fromHtml(fragment.requireContext().getString(
                                com.ellenia.filetDoChef.R.string.free_delivery_attained
                        ))

                (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout)
                        .setOnClickListener(FreeDeliveryProgressFullClickListener(fragment))
                // Handler() binds to the calling thread's Looper, so this code must run on a
                // thread that has one. The runnable fires 5,000 ms later with the fragment it
                // captured.
                Handler().postDelayed(FreeDeliveryProgressRunnable(fragment), 5_000)
            } else {
                (fragment.findCachedViewById(R.id.check_circle) as ImageView).visibility = View.GONE
                (fragment.findCachedViewById(R.id.button_close) as ImageButton).visibility = View.VISIBLE
                (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView)
                        .setTextColor(fragment.requireContext().getColor(com.ellenia.filetDoChef.R.color.black))
                (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).applyBackground(
                        fragment.requireContext().getDrawable(com.ellenia.filetDoChef.R.drawable.white_round_top_corners))
                (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView).text  =
                        Html.fromHtml(fragment.requireContext().getString(
                                com.ellenia.filetDoChef.R.string.free_delivery_remaining_value,
                                (minimumOrder - subtotal).formatCurrency()
                        ))
            }
        } else {
            (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).applyBackground(
                    fragment.requireContext().getDrawable(com.ellenia.filetDoChef.R.drawable.white_round_top_corners))
            (fragment.findCachedViewById(R.id.check_circle) as ImageView).visibility = View.GONE
            (fragment.findCachedViewById(R.id.button_close) as ImageButton).visibility = View.VISIBLE
            (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView)
                    .setTextColor(fragment.requireContext().getColor(com.ellenia.filetDoChef.R.color.black))
            (fragment.findCachedViewById(R.id.free_delivery_progress_footer_text) as TextView).text  =
                    Html.fromHtml(fragment.requireContext().getString(
                            com.ellenia.filetDoChef.R.string.free_delivery_minimum_order,
                            minimumOrder.formatCurrency()
                    ))
        }
        (fragment.findCachedViewById(R.id.button_close) as ImageButton)
                .setColorFilter(fragment.requireContext().getColor(com.ellenia.filetDoChef.R.color.text_light_gray))
        (fragment.findCachedViewById(R.id.button_close) as ImageButton).setOnClickListener(FreeDeliveryProgressClickListener(fragment))
    }
}
