/*
 * Shows an item's options screen and switches its views to follow LiveData from
 * ItemOptionsViewModel: the empty view, the loading placeholders, the content and the item image
 * URL. setupObservers links each stream to a companion function, and each of those functions takes
 * the fragment as an argument and changes its views. bindItemImage picks the CoordinatorLayout
 * behaviors based on whether a URL is present. With no URL it sets up a plain list with a tinted
 * back arrow. With a URL it loads the image, and a tap above the first row calls handleBack.
 * startIntentForResult pauses the Pausable behaviors in container, and onActivityResult resumes
 * them, so each launch is expected to end with a result callback.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.behaviors.ItemOptionsImageBehavior
import com.ellenia.direto.behaviors.ItemOptionsRecyclerViewBehavior
import com.ellenia.direto.behaviors.ItemOptionsRecyclerWithImageViewBehavior
import com.ellenia.direto.behaviors.ItemOptionsToolbarBehavior
import com.ellenia.direto.databinding.ItemOptionsFragmentBinding
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.helpers.DrawableHelper
import com.ellenia.direto.interfaces.Pausable
import com.ellenia.direto.viewmodel.ItemOptionsViewModel
import com.ellenia.filetDoChef.R

import kotlinx.android.synthetic.main.item_options_fragment.*

class ItemOptionsFragment : OptionsFragment<ItemOptionsViewModel, ItemOptionsFragmentBinding>() {

    override val viewModelClass: Class<ItemOptionsViewModel> get() = ItemOptionsViewModel::class.java
    override val layoutId: Int get() = R.layout.item_options_fragment

    companion object {
        fun updateEmptyView(fragment: ItemOptionsFragment, to: Boolean?) {
            // A null value counts as true, so the empty view stays visible until the view model
            // sends false.
            fragment.emptyView.visibility = if (to ?: true) View.VISIBLE else View.GONE
        }

        fun toggleLoading(fragment: ItemOptionsFragment, to: Boolean?) {
            // A null value counts as loading. The shimmer on all six placeholders starts when the
            // loading view is shown and stops when it is hidden.
            if (to ?: true) {
                fragment.loading.visibility = View.VISIBLE
                fragment.loadingHeader.startShimmerAnimation()
                fragment.loadingProperty.startShimmerAnimation()
                fragment.loadingNotes.startShimmerAnimation()
                fragment.loadingOptionTwo.startShimmerAnimation()
                fragment.loadingOptionOne.startShimmerAnimation()
                fragment.loadingOptionThree.startShimmerAnimation()
            } else {
                fragment.loading.visibility = View.GONE
                fragment.loadingHeader.stopShimmerAnimation()
                fragment.loadingProperty.stopShimmerAnimation()
                fragment.loadingNotes.stopShimmerAnimation()
                fragment.loadingOptionTwo.stopShimmerAnimation()
                fragment.loadingOptionOne.stopShimmerAnimation()
                fragment.loadingOptionThree.stopShimmerAnimation()
            }
        }

        fun updateContentVisibility(fragment: ItemOptionsFragment, to: Boolean?) {
            // The list and actionsWrapper always share one visibility; null shows them both.
            fragment.itemOptionsRecyclerView.visibility = if (to ?: true) View.VISIBLE else View.GONE
            fragment.actionsWrapper.visibility = if (to ?: true) View.VISIBLE else View.GONE
        }

        /**
         * The toolbar and image behaviors are attached on every call, even when the URL is null or
         * empty.
         */
        fun bindItemImage(fragment: ItemOptionsFragment, to: String?) {
            (fragment.toolbar.layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(ItemOptionsToolbarBehavior(fragment.itemOptionsRecyclerView))

            (fragment.itemImage.layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(ItemOptionsImageBehavior(fragment.itemOptionsRecyclerView))

            // A null or empty URL sets the list's top padding to 0, and any other URL keeps the
            // current padding; the loading view's top margin below follows the same rule, taking
            // the toolbar height only when there is no image.
            fragment.itemOptionsRecyclerView.setPadding(
                fragment.itemOptionsRecyclerView.paddingLeft,
                if (to.isNullOrEmpty()) 0 else fragment.itemOptionsRecyclerView.paddingTop,
                fragment.itemOptionsRecyclerView.paddingRight,
                fragment.itemOptionsRecyclerView.paddingBottom
            )


            (fragment.loading.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                if (to.isNullOrEmpty()) fragment.toolbar.height else
                    (fragment.loading.layoutParams as ViewGroup.MarginLayoutParams).topMargin

            // This no-image branch uses the plain list behavior instead of the image-aware one set
            // at the end.
            if (to.isNullOrEmpty()) {
                (fragment.itemOptionsRecyclerView.layoutParams as CoordinatorLayout.LayoutParams)
                    .setBehavior(ItemOptionsRecyclerViewBehavior(fragment.itemOptionsRecyclerView))

                // The recycler behavior is already set at this point. If there is no context or no
                // drawable, the method returns without tinting the arrow or changing the window
                // background.
                val drawable = fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_back) }
                    ?: return
                val d = DrawableHelper.tint(drawable, R.color.black)

                (fragment.activity as AppCompatActivity)
                    .supportActionBar
                    ?.setHomeAsUpIndicator(d)
                (fragment.activity as AppCompatActivity).window.setBackgroundDrawableResource(R.color.white)
                // Returning here skips the image load, the tap listener and the image-aware
                // recycler behavior.
                return
            }
            // With no activity the image is not loaded, but the tap listener and the behavior
            // below are still installed.
            fragment.activity?.let { activity ->
                Glide
                    .with(activity)
                    .load(DeliveryImageUrl(to))
                    .into(fragment.itemImage)
            }
            // When the list is empty there is no first child, so location stays [0, 0], and a raw
            // Y that is not negative never counts as a tap above the first row.
            fragment.itemOptionsRecyclerView.setOnSingleTapUpListener {
                val location = intArrayOf(0, 0)
                // getChildAt(0) returns null on an empty list, in which case the location stays
                // at 0 and the tap is not treated as above the first row.
                fragment.itemOptionsRecyclerView.getChildAt(0)?.getLocationOnScreen(location)

                // A tap above the first row lands on the item image
                if ((it?.rawY?.toInt() ?: 0) < location[1]) {
                    // The tap is handed to handleBack, which asks the view model to start its
                    // intent.
                    fragment.handleBack()
                }
                // Returning false lets the list handle the tap in its usual way as well.
                false
            }

            (fragment.itemOptionsRecyclerView.layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(ItemOptionsRecyclerWithImageViewBehavior(
                    fragment.itemOptionsRecyclerView
                ))
        }
    }

    override fun setupObservers() {
        // The view model is bound to the layout before the observers start delivering values.
        binding.setViewModel(viewModel)

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.showEmptyView.observe(viewLifecycleOwner, Observer {
            updateEmptyView(this, it)
        })

        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            toggleLoading(this, it)
        })

        viewModel.showContent.observe(viewLifecycleOwner, Observer {
            updateContentVisibility(this, it)
        })

        viewModel.imageUrl.observe(viewLifecycleOwner, Observer {
            bindItemImage(this, it)
        })

        // The superclass observers are registered after the four above.
        super.setupObservers()
    }

    override fun startIntentForResult(intent: Intent) {
        // Pause the coordinator behaviors while the started screen is on top
        (0 until container.childCount).forEach {
            ((container.getChildAt(it)
                .layoutParams) as CoordinatorLayout.LayoutParams)
                .behavior?.let { behavior ->
                    if (behavior is Pausable) behavior.pause()
                }
        }
        // The transition name is set right before the Pair reads it back, so the shared element
        // always has a name.
        ViewCompat.setTransitionName(itemImage, getString(R.string.item_image_transition_name))

        // If there is no activity, options is null and the activity starts with no scene
        // transition bundle.
        val options = activity?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                it,
                Pair<View, String?>(itemImage, ViewCompat.getTransitionName(itemImage))
            )
        }
        (activity as AppCompatActivity).startActivityFromFragment(
            this, intent, 6,
            options?.toBundle()
        )
    }

    // The list is set up here, before the superclass's setupButtons runs.
    override fun setupButtons() {
        setupToolbar(toolbar)
        // A vertical list that is not reversed.
        itemOptionsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        itemOptionsRecyclerView.adapter = adapter
        // With the item animator removed, adapter updates are applied without change animations.
        itemOptionsRecyclerView.itemAnimator = null
        super.setupButtons()
    }

    override fun setupToolbar(toolbar: Toolbar) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle("")
        // The keyboard is hidden before back is dispatched, so it does not stay open over the
        // screen that appears next.
        toolbar.setNavigationOnClickListener {
            activity?.let { it.hideKeyboard() }
            (activity as AppCompatActivity).onBackPressed()
        }
    }

    // Always returns true, whatever startIntent does.
    fun handleBack(): Boolean {
        viewModel.startIntent()
        return true
    }

    // Every Pausable behavior is resumed, whatever the requestCode or resultCode, which undoes the
    // pause in startIntentForResult.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (0 until container.childCount).forEach {
            ((container.getChildAt(it)
                .layoutParams) as CoordinatorLayout.LayoutParams)
                .behavior?.let { behavior ->
                    if (behavior is Pausable) behavior.resume()
                }
        }
    }

    // A null count is ignored. Otherwise the list scrolls to the position equal to the count, so 3
    // brings adapter position 3 into view, and then the device vibrates.
    override fun onCountChanged(to: Int?) {
        to?.let {
            itemOptionsRecyclerView.scrollToPosition(it)
            vibrate()
        }
    }

    // Only calls the superclass and adds no cleanup of its own.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
