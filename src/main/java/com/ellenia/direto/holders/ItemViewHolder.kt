/*
 * Shows one pizza flavor as a list row and lets the user toggle it on the order being built. The
 * row is inflated through data binding. Each bind first drops the observers from the previous
 * bind, then watches three of the view model's values with the activity as lifecycle owner: the
 * image URL drives Glide, `enabled` greys the row and installs or removes the click handler, and
 * `checked` swaps the add and check icons. A click edits the shared PizzaItemsViewModel (`items`,
 * `pizza`, `state`, `flavorCount`) and writes its outcome into `checked`, which the third observer
 * then draws.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.R
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.databinding.ItemViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.PizzaItemViewModel
import com.ellenia.direto.viewmodel.PizzaItemsViewModel
import com.ellenia.direto.viewmodel.data.PizzaItemData
import com.ellenia.direto.repositories.PizzaRepository

class ItemViewHolder(private val binding: ItemViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): ItemViewHolder {
            val binding = DataBindingUtil.inflate<ItemViewHolderBinding>(
                LayoutInflater.from(parent.context), R.layout.item_view_holder, parent, false
            )
            return ItemViewHolder(binding)
        }
    }

    /**
     * Built lazily, on the first image load, and reused for every URL after that. It uses the same
     * placeholder for loading and error and center-crops into the image view.
     */
    private val options: RequestOptions by lazy {
        RequestOptions().placeholder(R.drawable.ic_pizza_placeholder)
            .error(AppCompatResources.getDrawable(itemView.context, R.drawable.ic_pizza_placeholder))
            .centerCrop()
    }

    override fun bind(item: Any?) {
        // This runs before the null check, so a recycled row that gets a null item keeps no
        // observers from its old view model.
        removeBoundObservers()
        // A null item returns here. A non-null item of another type throws ClassCastException.
        val viewModel = item as PizzaItemViewModel? ?: return
        binding.viewModel = viewModel

        // Clears the previous view model's handler; the `enabled` observer sets a new one.
        itemView.setOnClickListener(null)

        // Without an activity no observers are registered, so only the data-bound fields update.
        val activity = itemView.findActivity() ?: return

        // The default grey add icon; the `checked` observer replaces it.
        val icon = DrawableCompat.wrap(activity.resources.getDrawable(R.drawable.ic_add_circle))
        DrawableCompat.setTint(icon, activity.resources.getColor(R.color.pinkishGrey))
        itemView.findViewById<ImageView>(R.id.addIcon).setImageDrawable(icon)

        // Observers are tied to the activity and are removed again when this holder is bound to
        // another view model.
        observeBound(viewModel.imageUrl, activity, Observer {
            Glide.with(itemView.context)
                .load(DeliveryImageUrl(it))
                .apply(options)
                .into(itemView.findViewById<ImageView>(R.id.image))
        })

        observeBound(viewModel.enabled, activity, Observer {
            // Only an explicit false greys the row; a null `enabled` counts as enabled.
            var colorOverride: Int? = null

            if (it == false)
                colorOverride = itemView.context.resources.getColor(R.color.pinkishGrey)

            applyTextColors(this, colorOverride)

            if (it == false)
                itemView.setOnClickListener(null)
            else
                itemView.setOnClickListener {
                    // Clicks do nothing without a pizzaItem or when its item's status is not
                    // "ACTIVE". The `!!` throws if pizzaItem has no item.
                    val pizzaItem = (viewModel.pizzaItem ?: return@setOnClickListener)
                    if (pizzaItem.item!!.status != "ACTIVE") return@setOnClickListener

                    // Toggles the flavor; the checked state is false whenever nothing was selected
                    viewModel.checked.value = viewModel.itemsViewModel?.let {
                        // Only `Item` entries with the same id count. If none matches, `selected`
                        // stays false.
                        val item = it.items
                            .filterIsInstance<PizzaItemData.Item>()
                            .firstOrNull { item ->
                                item.item.id == pizzaItem.item.id
                            }
                        var selected = false
                        if (item != null) {
                            // Adding a flavor is blocked once the count reaches maxFlavors, where
                            // a missing count is 0 and a missing max is 1. For example, with max 2
                            // and two flavors chosen, a third click sets MaxFlavorsReached and
                            // `checked` becomes false. Deselecting is never blocked.
                            if (!item.selected
                                && (it.pizza?.flavors?.size ?: 0)
                                >= (it.pizza?.item?.setting?.maxFlavors ?: 1)
                            ) {
                                it.state.value =
                                        PizzaItemsViewModel.State.MaxFlavorsReached
                            } else {
                                val id = item.item.id
                                if (id != null) {
                                    // The flag is flipped first, so it decides whether the pizza
                                    // is rebuilt with selectItem or unSelectItem. The new flavor
                                    // count is then posted.
                                    item.selected = !item.selected
                                    it.prepareSelection()
                                    it.pizza =
                                            if (item.selected)
                                                PizzaRepository.selectItem(it.pizza, id)
                                            else
                                                PizzaRepository.unSelectItem(it.pizza, id)
                                    it.flavorCount.postValue(it.pizza?.flavors?.size ?: 0)
                                    selected = item.selected
                                }
                            }
                        }
                        // This becomes `checked.value`. If itemsViewModel is null, `let` yields
                        // null.
                        selected
                    }
                }
        })

        observeBound(viewModel.checked, activity, Observer {
            // A null `checked` is drawn as unchecked.
            updateAddIcon(this, it ?: false)
        })
    }

    /**
     * Title colors come from AppSettings, the other texts from resources. A non-null override
     * replaces them all and halves the image's opacity.
     */
    private fun applyTextColors(it: ItemViewHolder, colorOverride: Int?) {
        it.itemView.findViewById<TextView>(R.id.title)
            .setTextColor(colorOverride ?: AppSettings.default.color)

        it.itemView.findViewById<TextView>(R.id.description)
            .setTextColor(colorOverride ?: itemView.context.resources.getColor(R.color.darkGray))

        it.itemView.findViewById<TextView>(R.id.description)
            .setTextColor(colorOverride ?: itemView.context.resources.getColor(R.color.darkGray))

        it.itemView.findViewById<TextView>(R.id.price)
            .setTextColor(colorOverride ?: itemView.context.resources.getColor(R.color.black))

        it.itemView.findViewById<ImageView>(R.id.image).alpha =
                if (colorOverride != null)
                    0.5f
                else
                    1.0f
    }

    /**
     * Checked rows show a green check; unchecked rows show the grey add icon.
     */
    private fun updateAddIcon(it: ItemViewHolder, checked: Boolean) {
        val context = it.itemView.context
        if (checked) {
            val icon = DrawableCompat.wrap(context.resources.getDrawable(R.drawable.ic_check_circle))
            DrawableCompat.setTint(icon, context.resources.getColor(R.color.jadeGreen))
            it.itemView.findViewById<ImageView>(R.id.addIcon).setImageDrawable(icon)
        } else {
            val icon = DrawableCompat.wrap(context.resources.getDrawable(R.drawable.ic_add_circle))
            DrawableCompat.setTint(icon, context.resources.getColor(R.color.pinkishGrey))
            it.itemView.findViewById<ImageView>(R.id.addIcon).setImageDrawable(icon)
        }
    }

}
