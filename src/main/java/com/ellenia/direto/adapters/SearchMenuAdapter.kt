/*
 * Backs a searchable menu list made of category rows, item rows and a loading row. The full menu
 * lives in filteredRows, also exposed as allRows, while rows holds what is on screen. filter
 * computes per-id visibility maps from the full list, builds a new display list on another
 * scheduler, and diffs it into rows on the main thread. categoriesToAdapterItems flattens
 * categories into the layout filter walks, with each category row placed before its items.
 */
package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.CategoryHolder
import com.ellenia.direto.holders.menu.ItemContentViewHolder
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.model.LoadingRow
import com.ellenia.direto.model.SearchCategoryRow
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.utils.Utils

import com.ellenia.filetDoChef.R

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SearchMenuAdapter(private val fragment: SearchMenuFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Despite its name, this holds the unfiltered source rows that filter reads from.
     */
    var filteredRows: ArrayList<ItemRowBase>? = null

    var rows: ArrayList<ItemRowBase> = ArrayList()

    /**
     * Every row of the menu; filter picks from these.
     */
    var allRows: ArrayList<ItemRowBase>
        get() = filteredRows ?: ArrayList()
        set(value) {
            filteredRows = value
        }
    /**
     * These maps persist across filter calls; each call overwrites only the entries for ids it
     * visits.
     */
    private val checkedStates = mutableMapOf<Long, Boolean>()
    private val categoryCheckedStates = mutableMapOf<Long, Boolean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -2 -> LoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
            -1 -> CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item, parent, false), fragment)
            // View types match getItemViewType: 0 for an item, -1 for a category, -2 for loading.
            0 -> ItemContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item, parent, false), fragment)
            // unknown view types fall back to the loading row
            else -> LoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder<Any?>
        baseHolder.bind(rows[position])
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // The -99 for unknown row types lands in onCreateViewHolder's loading fallback.
        return when (rows[position]) {
            is ItemRow -> 0
            is SearchCategoryRow -> -1
            is LoadingRow -> -2
            else -> -99
        }
    }

    /**
     * Visibility is computed on the calling thread into categoryCheckedStates, keyed by category
     * ids, and checkedStates, keyed by item ids. Filtering then runs on a background scheduler,
     * and the diff is applied on the main thread.
     */
    fun filter(text: String) {
        var normalizedText = Utils.stripAccents(text)

        var categoryId: Long? = null
        var categoryState = false
        // The walk goes in list order, so categoryState always refers to the latest category row
        // seen. A category counts as visible when its name matches or any of its items does.
        // Because visible is fed back into categoryState, it stays true until the next category
        // row. Example with text "cafe": category "Bebidas" has items "Suco" and then "Cafe". Suco
        // gives false and Cafe gives true, so the Bebidas entry ends as true. Matching ignores
        // case.
        filteredRows?.forEach { itemRowBase ->
            if (itemRowBase is SearchCategoryRow) {

                categoryId = itemRowBase.category.id
                categoryState = Utils.stripAccents(itemRowBase.category.name)?.contains(normalizedText, true) ?: false
            } else if (itemRowBase is ItemRow) {

                val itemId = itemRowBase.item?.id ?: 0L
                val itemState = Utils.stripAccents(itemRowBase.item?.name)?.contains(normalizedText, true) ?: false
                val visible = itemState || categoryState

                //Como a categoria esta sempre no array ela sempre sera atualizada
                categoryId?.let { categoryCheckedStates[it] = visible } //categoria tem que estar sempre visivel se ouver item disponivel
                //Itens

                checkedStates[itemId] = itemState
                categoryState = visible

            }
        }
        Observable.just(true)
                .observeOn(DefaultSchedulers.getScheduler())
                .map {
                    var filteredRows = this.filteredRows
                    // An empty query keeps only the category rows and hides every item row.
                    val filteredList = if(normalizedText.isEmpty())
                                            filteredRows?.filter {
                                                it is SearchCategoryRow
                                            } ?: listOf()
                                        else
                                            filteredRows?.filter {
                                                if (it is SearchCategoryRow) categoryCheckedStates[it.category.id] == true
                                                else if (it is ItemRow) checkedStates[it.item?.id] == true
                                                else false
                                            } ?: listOf()

                    filteredList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The diff is computed against the old rows before they are replaced and
                    // dispatched afterwards, so the RecyclerView animates from the previous list
                    // to the new one.
                    val diffResult = DiffUtil.calculateDiff(DiffCallback(rows, it))
                    // The filtered list is reused when it is already an ArrayList; otherwise it is
                    // copied into one.
                    rows = it as? ArrayList<ItemRowBase> ?: ArrayList(it)
                    diffResult.dispatchUpdatesTo(this@SearchMenuAdapter)
                    // Shows the activity's empty view when nothing matched. Nothing happens if the
                    // fragment has no activity or the view is absent.
                    if (rows.size == 0) fragment.activity?.findViewById<View>(R.id.empty_view)?.visibility = View.VISIBLE
                    else fragment.activity?.findViewById<View>(R.id.empty_view)?.visibility = View.GONE
                }
                .subscribe()
    }

    fun removeItemRows() {

        val rowIterator: MutableIterator<ItemRowBase> = rows.iterator()
        while (rowIterator.hasNext()) {
            val itemRow = rowIterator.next()
            if(itemRow is ItemRow) {
                // indexOf runs before the removal, so it returns the row's current position after
                // earlier removals have already shifted the list.
                var item = rows.indexOf(itemRow)
                rowIterator.remove()
                notifyItemRemoved(item)
            }
        }

    }

    /**
     * Each category as a row followed by a row for each of its items.
     */
    fun categoriesToAdapterItems(categories: List<Category>): List<ItemRowBase> {
        val items = ArrayList<ItemRowBase>()
        categories.forEach { category ->
            items.add(SearchCategoryRow(category, -1))
            // Item rows are built with 2 as the first argument and carry their category. Example:
            // two categories with two and one products give five rows: C1, I, I, C2, I.
            category.products?.forEach { items.add(ItemRow(2, item = it, category = category)) }
        }
        return items
    }

    companion object

}
