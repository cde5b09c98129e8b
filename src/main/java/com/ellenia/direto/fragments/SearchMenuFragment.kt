/*
 * Shows a searchable list of store-menu categories built from the application's cached categories,
 * and passes item taps and search-bar text changes to a SearchMenuPresenter. setupViews sets up
 * the toolbar, asks the presenter to load colors, fills a SearchMenuAdapter and attaches it to the
 * recycler view. The subscription to search-bar text changes goes into subscriptions, which
 * onDestroy unsubscribes. The loading flag lets showLoading add at most one loading row until
 * hideLoading clears it. When an activity started with request code 50 returns RESULT_OK, the host
 * activity reports OK and finishes.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.adapters.SearchMenuAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.interfaces.ItemFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.LoadingRow
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.presenters.SearchMenuPresenter
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.widget.RxTextView

import kotlinx.android.synthetic.main.fragment_search_menu.*

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class SearchMenuFragment : BasePresenterFragment(), ItemFragmentInterface {
    /**
     * Created in setupViews only when cached categories exist. It stays null otherwise, and then
     * showLoading's let block does nothing.
     */
    var adapter: SearchMenuAdapter? = null

    /**
     * Set by showLoading and cleared by hideLoading. hideLoading only resets this flag and leaves
     * the row list as it is.
     */
    private var loading = false

    private var subscriptions = CompositeSubscription()

    /**
     * This cast holds because createPresenter returns a SearchMenuPresenter.
     */
    val onAddressAction: SearchMenuPresenter
        get() = presenter as SearchMenuPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_search_menu, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or any result other than OK, leaves this screen open.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            val activity = this@SearchMenuFragment.activity
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * Item rows are removed first, and then one LoadingRow is appended. For example, if 3 rows
     * remain, it goes in at index 3 and a single insertion is notified.
     */
    override fun showLoading() {
        if (!loading) {
            loading = true
            adapter?.let {
                it.removeItemRows()
                val insertPosition = it.rows.size
                it.rows.add(LoadingRow(-2, -2L))
                it.notifyItemRangeInserted(insertPosition, 1)
            }
        }
    }

    override fun hideLoading() {
        loading = false
    }

    override fun createPresenter(): BasePresenter {
        return SearchMenuPresenter()
    }

    override fun onItemClick(item: Item) {
        onAddressAction.onItemClick(item)
    }

    override fun onDestroy() {
        // stop listening to the search bar
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    override fun setupViews() {
        // This must run before supportActionBar is read, because ab!! depends on the toolbar
        // having been installed.
        appCompatActivity.setSupportActionBar(toolbar)

        val ab = appCompatActivity.supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)

        // The keyboard is hidden before the back press, so it does not stay open after navigating
        // away.
        toolbar?.setNavigationOnClickListener { _: View ->
            val activity = this.activity
            if (activity != null) {
                activity.hideKeyboard()
            }
            this.activity?.onBackPressed()
        }
        // A zero inset removes the gap between the navigation icon and the title.
        toolbar?.setContentInsetStartWithNavigation(0)

        onAddressAction.loadColors()

        val categories = DeliveryApplication.getInstance().categories
        // Without cached categories the list cannot be built, so the activity is asked to finish.
        if (categories == null) {
            activity?.finish()
        } else {
            adapter = SearchMenuAdapter(this)
            adapter?.let { adapter ->
                adapter.removeItemRows()
                val listRows = adapter.categoriesToAdapterItems(categories)
                // An empty conversion is logged with a Throwable so the log holds a stack trace.
                // Nothing is inserted and allRows is not assigned.
                if (listRows.isEmpty()) {
                    Timber.e(Throwable(),
                            "Store menu should have at least one category, but it is empty")
                } else {
                    val insertPosition = adapter.rows.size
                    adapter.rows.addAll(listRows)
                    adapter.notifyItemRangeInserted(insertPosition, categories.size)
                    // keep a copy of every row so the filter can restore them
                    adapter.allRows = ArrayList(listRows)
                }
            }

            // The adapter's filter runs once with an empty query before the list is attached.
            adapter?.filter("")

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            storeRecyclerView.setLayoutManager(layoutManager)
            storeRecyclerView.setAdapter(adapter)
        }
        // searchBar!! throws if the view is missing. The Subscription the presenter returns is
        // kept so that onDestroy can end it.
        subscriptions.add(onAddressAction.setSearchTextObservable(RxTextView.textChanges(searchBar!!)))

    }

    override fun showError(message: String) {

    }

    companion object
}
