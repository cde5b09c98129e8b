/*
 * Shows a brand screen: the brand's name in the toolbar and prompt texts, its rounded logo, and a
 * growing list of its stores, all fed by BrandViewModel live data registered in setupObservers.
 * onViewCreated attaches the lazily built adapter to the recycler and adds a scroll listener. That
 * listener asks the view model for more stores at its last location, and starts a new request only
 * while awaitingNearestStores is false. An error message id shows a snackbar carrying the view
 * model's retry listener, and a null id dismisses it. Each resume logs the screen and a view
 * event.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.adapters.BrandAdapter
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.databinding.BrandFragmentBinding
import com.ellenia.direto.decorators.DefaultDividerItemDecoration
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.logScreen
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.BrandViewModel
import com.ellenia.filetDoChef.R
import kotlinx.android.synthetic.main.brand_fragment.*

class BrandFragment : BaseFragment<BrandViewModel, BrandFragmentBinding>() {

    override val viewModelClass: Class<BrandViewModel> get() {
        return BrandViewModel::class.java
    }

    override val layoutId: Int get() {
        return R.layout.brand_fragment
    }

    // Built on first use and shares this fragment's view model, so it can forward item actions to
    // it.
    private val adapter: BrandAdapter by lazy {
        BrandAdapter(viewModel)
    }

    override fun setupObservers() {
        viewModel.brandName.observe(viewLifecycleOwner, Observer { s ->
            updateTitles(s)
        })

        viewModel.brandAddress.observe(viewLifecycleOwner, Observer { s ->
            loadLogo(s)
        })

        viewModel.storeList.observe(viewLifecycleOwner, Observer {
            showStores(it)
        })

        viewModel.showList.observe(viewLifecycleOwner, Observer {
            // A null value counts as true, so the header is shown.
            adapter.showHeader = it ?: true
        })

        viewModel.errorMessageId.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showSnackbar(it, viewModel.retryListener)
            } else {
                dismissSnackbar()
            }
        })

        // Hands the view model to the layout's binding expressions after the observers are
        // registered.
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        storeRecyclerView.layoutManager = layoutManager
        storeRecyclerView.addItemDecoration(DefaultDividerItemDecoration(storeRecyclerView.context))
        storeRecyclerView.adapter = adapter

        // Loads more stores once the list is scrolled near its end
        storeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This holds the first visible position, not the last. Adding childCount to it
                // estimates the position just past the visible items.
                val lastItem = layoutManager.findFirstVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // For example, with 5 children on screen, first visible position 12 and 20 items,
                // 5 + 12 = 17 ≥ 20 − 3, so loading starts within 3 items of the end.
                if (layoutManager.childCount + lastItem >= itemCount - 3) {
                    if (!viewModel.awaitingNearestStores) {
                        // The flag is set before the load call so further scroll events during the
                        // request do not start another one.
                        this@BrandFragment.viewModel.awaitingNearestStores = true
                        this@BrandFragment.viewModel.loadBrandInfo(this@BrandFragment.viewModel.lastLocation)
                    }
                }
            }
        })

        buttonYes.setBackgroundTint(AppSettings.default.color)


        // Unlike setupToolbar in the base, this only colours the toolbar and installs it as the
        // support action bar. It sets no up button and no navigation listener. setHasOptionsMenu
        // lets this fragment take part in the options menu.
        toolbar.setBackgroundColor(AppSettings.default.color)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        setHasOptionsMenu(true)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        ga3.logScreen(this.activity, "brand")
        ga3.logEvent("brand", "view")
    }

    // The same brand name fills the toolbar title and both prompt strings.
    private fun updateTitles(s: String?) {
        toolbar.title = s
        textAsk.text = getString(R.string.find_nearest_store, s)
        textExplanation.text = getString(R.string.ask_gps_for_order, s)
    }

    private fun loadLogo(url: String?) {
        // The corner radius of 30 is in pixels. The URL is wrapped in DeliveryImageUrl before
        // Glide loads it into the logo view.
        val options = RequestOptions()
                .dontAnimate()
                .transforms(RoundedCorners(30))

        Glide.with(this)
                .load(DeliveryImageUrl(url))
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(logoImageView)
    }

    private fun showStores(list: List<Store>?) {
        toolbar.setBackgroundTint(AppSettings.default.color)

        // A null list clears the adapter. The toolbar is re-tinted on every list update before the
        // adapter is asked to refresh.
        adapter.stores = list ?: emptyList()
        adapter.notifyItemsChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
