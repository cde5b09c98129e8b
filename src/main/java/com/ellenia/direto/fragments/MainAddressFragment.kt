/*
 * Lets the user choose between delivery and takeout for a brand, showing the brand image and color
 * from MainAddressViewModel. setupObservers maps view-model LiveData onto snackbar, loading,
 * empty-view, image and tint changes. onViewCreated turns button clicks into Intents posted to
 * viewModel.navigationIntent. The companion's private extensions switch the visibility of
 * loadingGroup, contentGroup and emptyViewGroup. startIntentForResult launches the intent as a
 * plain activity with no transition.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.databinding.MainAddressFragmentBinding
import com.ellenia.direto.extensions.tint
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.MainAddressViewModel
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.clicks

import kotlinx.android.synthetic.main.main_address_fragment.*

import rx.functions.Action1

class MainAddressFragment : BaseFragment<MainAddressViewModel, MainAddressFragmentBinding>() {

    override val viewModelClass: Class<MainAddressViewModel> = MainAddressViewModel::class.java
    override val layoutId = R.layout.main_address_fragment

    override fun setupObservers() {
        viewModel.errorMessageRes.observe(viewLifecycleOwner, Observer { res ->
            res?.let {
                showSnackbar(res, viewModel.retryClickListener)
            } ?: dismissSnackbar()
        })

        viewModel.loadingVisibility.observe(viewLifecycleOwner, Observer {
            // Only View.VISIBLE shows loading; GONE, INVISIBLE or null all hide it.
            if (it == View.VISIBLE) showLoading() else hideLoading()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Null or empty text hides the empty view; any other message shows it and hides the
            // content.
            if (it.isNullOrEmpty()) hideEmptyView() else showEmptyView(it)
        })

        viewModel.brandTitle.observe(viewLifecycleOwner, Observer {
            // The title is passed through unchanged, null included, and becomes the image key via
            // DeliveryImageUrl.
            loadImage(it)
        })

        viewModel.brandColor.observe(viewLifecycleOwner, Observer {
            // A null brand color falls back to black for both buttons.
            tintButtons(it ?: Color.BLACK)
        })

        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)

        buttonDelivery.clicks().subscribe(Action1 {
            val intent = IntentsFactory.addressFlagsIntent(viewModel.app)
            viewModel.navigationIntent.postValue(intent)
        })

        buttonTakeout.clicks().subscribe(Action1 {
            val intent: Intent

            // Exactly one store means that store's encoded id is saved as the current store and
            // the user goes straight to it with a takeout Address. Zero stores, a null brand or
            // null stores make the size check false (null is not 1), so they take the else branch.
            if (viewModel.brand?.stores?.size == 1) {
                val storeId = viewModel.brand?.stores?.firstOrNull()?.encoded
                AppSettings.default.store = storeId

                intent = IntentsFactory.storeParentIntent(viewModel.app, viewModel.brand?.stores?.firstOrNull(), Address(isTakeout = 1))
            } else {
                // Clearing stores changes the view model's own brand, so on a later click size is
                // null and the else branch is taken even if the brand had one store.
                viewModel.brand?.stores = null

                intent = IntentsFactory.brandByDistanceIntent(viewModel.app, viewModel.brand, Address(isTakeout = 1))
            }

            // Navigation is handed to the view model's LiveData instead of being started here.
            viewModel.navigationIntent.postValue(intent)
        })
    }

    override fun startIntentForResult(intent: Intent) {
        activity?.startActivity(intent)
        // Zero enter and exit animations make the switch to the next screen immediate.
        activity?.overridePendingTransition(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private fun MainAddressFragment.showLoading() {
            // Showing loading also hides the content; hideLoading leaves contentGroup as it is.
            loadingGroup.visibility = View.VISIBLE
            contentGroup.visibility = View.GONE
        }

        private fun MainAddressFragment.hideLoading() {
            loadingGroup.visibility = View.GONE
        }

        private fun MainAddressFragment.hideEmptyView() {
            emptyViewGroup.visibility = View.GONE
        }

        private fun MainAddressFragment.showEmptyView(message: String) {
            emptyViewGroup.visibility = View.VISIBLE
            // The empty state also hides the content, and hideEmptyView does not bring it back.
            contentGroup.visibility = View.GONE

            labelEmpty.text = message
        }

        private fun MainAddressFragment.loadImage(title: String?) {
            // The image is center-cropped first, then given corners rounded with a radius of 30
            // pixels.
            val requestOptions = RequestOptions()
                    .centerCrop()
                    .transforms(RoundedCorners(30))

            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                    .load(DeliveryImageUrl(title))
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
        }

        private fun MainAddressFragment.tintButtons(color: Int) {
            buttonDelivery.tint(color)
            buttonTakeout.tint(color)
        }
    }
}
