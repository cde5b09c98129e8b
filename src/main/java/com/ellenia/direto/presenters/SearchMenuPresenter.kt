/*
 * Connects repository data and user actions to the menu search fragment. UI changes are not made
 * on the fragment directly: they are passed as lambdas to the inherited runWhenAttached. onCreate
 * loads the search hint text, while loadColors and setSearchTextObservable only take effect once
 * the owner calls them. Choosing a category sends it back to the calling activity as a result, and
 * choosing an active item opens its options screen.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.EditText

import com.ellenia.direto.R
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.helpers.DialogHelper
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Text
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.TextRepository
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import rx.Observable
import rx.Subscription

class SearchMenuPresenter : SimplePresenter<SearchMenuFragment>() {
    private val textRepository: TextRepository by lazy { TextRepository() }
    val storeRepository: StoreRepository by lazy { StoreRepository() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The presenter itself is the lifecycle owner for this observer, and a null text leaves
        // the current hint unchanged.
        textRepository.getText(Text.Keys.SearchItem).observe(this, Observer{
            if (it != null) {
                runWhenAttached { view ->
                    view.requireView().findViewById<EditText>(R.id.searchBar)
                            .hint = it
                }
            }
        })
    }

    /**
     * Hides the keyboard, returns the category intent with RESULT_OK and closes the activity; with
     * no activity, only the analytics event is logged.
     */
    fun onCategoryClick(category: Category) = runWhenAttached { with(it) {
        ga3.logEvent("menu", "search_select_result")
        activity?.let {
            it.hideKeyboard()
            it.setResult(Activity.RESULT_OK, IntentsFactory.categoryIntent(category))
            it.finish()
        }
    } }

    /**
     * A null item still logs the event but does nothing else; any status other than ACTIVE shows
     * the unavailable dialog instead of the options screen.
     */
    fun onItemClick(item: Item?) = runWhenAttached { with(it) {
        ga3.logEvent("menu", "search_select_result")
        item?.let { selected ->
            if (selected.status != "ACTIVE") {
                DialogHelper.showMenuItemUnavailableDialog(this, selected.unavailableMessage)
            } else {
                activity?.let {
                    it.hideKeyboard()
                    // Started from the fragment, so the result for request code 50 comes back to
                    // the fragment.
                    startActivityForResult(IntentsFactory.itemOptionsIntent(it, selected), 50)
                }
            }
        }
    } }

    /**
     * Toolbar and status bar take the store's colour.
     */
    fun loadColors() {
        // With no saved store id, the default 0 is used and store 0 is requested.
        val storeId = AppPreferences.instance.getLong("store_id", 0L) ?: 0L
        // Unlike ColorsObserver, this does not skip a null store: its null colour still goes to
        // parseColor, and the toolbar and status bar are recoloured with the result.
        storeRepository.getBasicStoreById(storeId).observe(this, Observer { store ->
            val color = ColorUtil.parseColor(store?.color)
            runWhenAttached {
                it.requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
                StatusBarColor.setColor(it.activity, color, true)
            }
        })
    }

    /**
     * Each change of the search text filters the menu.
     */
    fun setSearchTextObservable(textChanges: Observable<CharSequence>): Subscription =
            textChanges.subscribe { text ->
                runWhenAttached { it.adapter?.filter(text.toString()) }
            }

}
