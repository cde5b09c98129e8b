/*
 * Binds a Store to a card showing its address, name, phone, distance and open or closed status,
 * with a logo loaded through Glide. Each holder lazily creates one StoreViewModel from the shared
 * BrandViewModel and reuses it across binds. So onBind first drops the previous bind's observers,
 * then writes the fields from the new store and sets the model on the binding. Two observers tied
 * to the hosting activity follow the model: the phone value drives loadLogo and the color value
 * recolors the closedNow text.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.databinding.StoreViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.extensions.formatDistance
import com.ellenia.direto.extensions.toColor
import com.ellenia.direto.holders.viewmodel.StoreViewModel
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.GlideListenerIdlingResource
import com.ellenia.direto.viewmodel.BrandViewModel
import com.ellenia.direto.widgets.RoundCornersImageView
import com.ellenia.filetDoChef.R

class StoreViewHolder(private val binding: StoreViewHolderBinding,
                      private val brandViewModel: BrandViewModel) : BaseViewHolder<Any?>(binding.root) {

    private val viewModel by lazy {
        StoreViewModel(brandViewModel)
    }

    override fun onBind(item: Any?) {
        removeBoundObservers()

        // A null store yields null text fields and a distance of 0.0, which hides the distance
        // through viewModel.visibility; for example 1.5 gives VISIBLE, while 0.0 or a missing
        // distance gives GONE.
        val store = item as Store?
        viewModel.store = store

        viewModel.name.value = (store?.address?.fullAddress())
        viewModel.hours.value = (store?.name)
        viewModel.phone.value = (store?.phone)
        val distance = store?.distance ?: 0.0
        viewModel.address.value = distance.formatDistance()
        viewModel.visibility.value = (if (distance > 0) View.VISIBLE else View.GONE)

        val hours = store?.hours
        // Status text, its visibility and its color are computed only when opening hours exist;
        // isOpen() chooses between the closing-time and opening-time strings, and a blank chosen
        // time hides the text.
        if (store != null && hours != null && hours.isNotEmpty()) {
            viewModel.distance.value = if (store.isOpen()) {
                viewModel.app.resources.getString(R.string.open_until, store.closingTime())
            } else {
                viewModel.app.resources.getString(R.string.opens_at, store.openingTime())
            }

            viewModel.favoriteVisibility.value =
                    if (store.isOpen()) {
                        if (store.closingTime().isNullOrBlank()) View.GONE else View.VISIBLE
                    } else {
                        if (store.openingTime().isNullOrBlank()) View.GONE else View.VISIBLE
                    }

            viewModel.distanceVisibility.value = if(store.isOpen()) {
                viewModel.app.resources.getColor(R.color.green)
            }else {
                Color.RED
            }
        } else {
            // Without a store or hours the status text is cleared and hidden.
            viewModel.distance.value = null
            viewModel.favoriteVisibility.value = View.GONE
        }

        binding.setViewModel(viewModel)

        // The near-me icon is rebuilt and tinted green on every bind from a freshly wrapped
        // drawable.
        val drawable = DrawableCompat.wrap(itemView.resources.getDrawable(R.drawable.ic_near_me))
        DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, R.color.green))
        itemView.findViewById<ImageView>(com.ellenia.direto.R.id.distanceIcon).setImageDrawable(drawable)

        // Observers start after the model is filled, and LiveData hands its latest value to an
        // observer once the activity is active, so the logo and status color follow the current
        // store.
        binding.root.findActivity()?.let {
            observeBound(viewModel.phone, it, Observer {
                loadLogo(this@StoreViewHolder, it)
            })

            observeBound(viewModel.distanceVisibility, it, android.arch.lifecycle.Observer {
                it?.let {
                    itemView.findViewById<TextView>(com.ellenia.direto.R.id.closedNow).setTextColor(it)
                    }
            })
        }

    }

    companion object {
        fun loadLogo(holder: StoreViewHolder, url: String?) {
            // The placeholder color is parsed from viewModel.hours, which holds the store name set
            // in onBind, and falls back to light gray when that value is null.
            val colorString = holder.viewModel.hours.value
            val placeholderColor = if (colorString != null) colorString.toColor() else Color.LTGRAY
            val cropOption = RequestOptions()
                    .centerCrop().placeholder(ColorDrawable(placeholderColor))
            Glide.with(holder.itemView.context)
                    .load(DeliveryImageUrl(url))
                    .apply(cropOption)
                    .listener(GlideListenerIdlingResource.newListener())
                    .into(holder.itemView.findViewById<RoundCornersImageView>(com.ellenia.direto.R.id.logo_image))
        }
    }
}
