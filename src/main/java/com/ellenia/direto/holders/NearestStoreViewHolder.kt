/*
 * Binds the nearest-store row. The item is ignored; each holder lazily creates one
 * NearestStoreViewModel from the shared BrandViewModel and reuses it on every bind. It also paints
 * the location button in AppSettings' default color.
 */
package com.ellenia.direto.holders

import com.ellenia.direto.R
import com.ellenia.direto.databinding.NearestStoreViewHolderBinding
import com.ellenia.direto.holders.viewmodel.NearestStoreViewModel
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.BrandViewModel
import com.ellenia.direto.widgets.RoundCornersButton

class NearestStoreViewHolder(
    private val binding: NearestStoreViewHolderBinding,
    private val brandViewModel: BrandViewModel
) : BaseViewHolder<Any?>(binding.root) {

    /**
     * Lazy so the view model is built on the first bind and kept for later binds of this holder.
     */
    private val viewModel: NearestStoreViewModel by lazy {
        NearestStoreViewModel(brandViewModel)
    }

    override fun bind(item: Any?) {
        binding.setViewModel(viewModel)
        val setMyLocationButton = itemView.findViewById<RoundCornersButton>(R.id.setMyLocationButton)
        setMyLocationButton.setBackgroundColor(
            AppSettings.default.color)
    }
}
