/*
 * Builds the rows of a store's menu screen and gives each one to the view holder that its type
 * picks. The header row is a single object: the setters change it in place and then redraw
 * position 0. The message, the menu rows, the search query and the loading flag instead feed
 * refresh, which rebuilds items from scratch and redraws every row. updateData flattens the
 * categories into menuRows once, and filter only stores a query, so filteredRows derives the shown
 * rows from menuRows on each refresh. The position lookups search items, so they see the filtered
 * list.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.fragments.FlashCategoryRunnable
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.FeaturedItemViewHolder
import com.ellenia.direto.holders.UserMessageViewHolder
import com.ellenia.direto.holders.menu.FeaturedItemsViewHolder
import com.ellenia.direto.holders.menu.MenuCategoryViewHolder
import com.ellenia.direto.holders.menu.MenuHeaderViewHolder
import com.ellenia.direto.holders.menu.MenuItemViewHolder
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.model.LoadingRow
import com.ellenia.direto.model.MenuHeader
import com.ellenia.direto.model.MenuUserMessage
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.CategoriesList
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R

/**
 * The store menu: the store header first, then the store's message, the featured items and each
 * category followed by its items. While a load runs, a loading row closes the list.
 */
class MenuAdapter(
        private val fragment: StoreFragment,
        private val recyclerView: RecyclerView,
        private val analytics: Analytics
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one header row. refresh always puts it first, which is why each setter that edits it
     * only redraws position 0.
     */
    private val menuHeader = MenuHeader(TYPE_HEADER, HEADER_ID)
    /**
     * Null while there is no unread message, so refresh leaves the row out.
     */
    private var userMessage: MenuUserMessage? = null
    /**
     * Reused for every load. refresh adds it after all other rows while loading is true.
     */
    private val loadingRow = LoadingRow(TYPE_LOADING, LOADING_ID)
    /**
     * Read by refresh. showLoading and hideLoading flip it, and updateData clears it when the menu
     * arrives.
     */
    private var loading = false

    /**
     * The category and item rows as the menu gave them; items shows them filtered.
     */
    private var menuRows: List<ItemRowBase> = emptyList()
    /**
     * The last text given to filter. Null, empty or all spaces means the whole menu shows.
     */
    private var query: String? = null

    /**
     * Only refresh assigns it, always as a whole new list. It starts as the header alone, so
     * position 0 exists before any data.
     */
    var items: List<ItemRowBase> = listOf(menuHeader)
        private set

    /**
     * The header row's view, once the list has laid it out.
     */
    lateinit var header: View

    /**
     * Setting it colors both the header row's data and the list view itself, then redraws the
     * header.
     */
    var backgroundColor: Int
        get() = menuHeader.backgroundColor
        set(value) {
            menuHeader.backgroundColor = value
            recyclerView.setBackgroundColor(value)
            notifyItemChanged(0)
        }

    /**
     * Fills the header's fee and time text only while that text is empty. A text from
     * setDeliveryFeeTime wins, and after clear empties it, the next value set here shows again.
     * The field keeps every value either way.
     */
    var subtitle: String? = null
        set(value) {
            field = value
            if (menuHeader.deliveryFeeAndTime == null) {
                menuHeader.deliveryFeeAndTime = value
                notifyItemChanged(0)
            }
        }

    /**
     * Follows the same rule as subtitle: the header takes the value only while it has no hours.
     * clear doesn't empty them, so once setStoreStatus or this setter has filled them, later
     * values stay in the field only.
     */
    var hours: List<BusinessHour>? = null
        set(value) {
            field = value
            if (menuHeader.businessHours == null) {
                menuHeader.businessHours = value
                notifyItemChanged(0)
            }
        }

    /**
     * The header's view is kept in header as it is made. Every type not named here, TYPE_LOADING
     * among them, gets the loading holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                // Reading header before this has run throws, since it is lateinit.
                header = inflater.inflate(R.layout.menu_header, parent, false)
                MenuHeaderViewHolder(header, fragment)
            }
            TYPE_CATEGORY -> MenuCategoryViewHolder.create(parent)
            TYPE_ITEM -> MenuItemViewHolder.create(parent, fragment)
            TYPE_USER_MESSAGE -> UserMessageViewHolder.create(parent)
            TYPE_FEATURED_SECTION -> FeaturedItemsViewHolder.create(parent)
            TYPE_FEATURED_ITEM -> FeaturedItemViewHolder.create(parent, fragment, analytics)
            else -> LoadingHolder(inflater.inflate(R.layout.item_loading, parent, false))
        }
    }

    /**
     * Each holder is bound to the row at its position. The unchecked cast expects every holder
     * made above to be a BaseViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any?>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * A row whose type is null is drawn as loading, the same fallback that onCreateViewHolder
     * uses.
     */
    override fun getItemViewType(position: Int): Int = items[position].getType ?: TYPE_LOADING

    /**
     * Rebuilds only when the flag changes, so repeated calls cause no redraw. hideLoading keeps
     * the same guard.
     */
    fun showLoading() {
        if (!loading) {
            loading = true
            refresh()
        }
    }

    fun hideLoading() {
        if (loading) {
            loading = false
            refresh()
        }
    }

    /**
     * Unlike the hours setter, this replaces the header's hours every time, along with the open
     * flag, the status text and the scheduling flag.
     */
    fun setStoreStatus(isOpenNow: Boolean, status: String, businessHours: List<BusinessHour>, stateSchedule: Boolean) {
        menuHeader.isOpenNow = isOpenNow
        menuHeader.storeTimeTablePreview = status
        menuHeader.businessHours = businessHours
        menuHeader.canSchedule = stateSchedule
        notifyItemChanged(0)
    }

    fun setStoreName(name: String?) {
        menuHeader.storeName = name
        notifyItemChanged(0)
    }

    fun setStoreImages(backgroundImageUrl: String?, logoImageUrl: String?) {
        menuHeader.backgroundImageUrl = backgroundImageUrl
        menuHeader.logoImageUrl = logoImageUrl
        notifyItemChanged(0)
    }

    fun setDeliveryFeeTime(text: String) {
        menuHeader.deliveryFeeAndTime = text
        notifyItemChanged(0)
    }

    fun setScheduleDate(date: String?) {
        menuHeader.scheduleDate = date
        notifyItemChanged(0)
    }

    /**
     * A message already closed by the user, or none, takes the row away.
     */
    fun setUserMessage(message: UserMessage?) {
        // An unread message becomes a row typed TYPE_USER_MESSAGE, which refresh places right
        // under the header.
        userMessage = if (message == null || message.read) null else MenuUserMessage(message, TYPE_USER_MESSAGE)
        refresh()
    }

    /**
     * Forgets the store the header shows, before the store's information fills it again; the
     * menu's rows stay until the next categories replace them.
     */
    fun clear() {
        // Only the name and the fee text are emptied. Images, status, hours and color stay until
        // they are replaced.
        menuHeader.storeName = null
        menuHeader.deliveryFeeAndTime = null
        notifyItemChanged(0)
    }

    /**
     * Flattens the response. A featured section row and one row per featured product come first,
     * then each category row followed by its products, each tagged with that category. For
     * example, two featured products, category A with three items and category B with none give 1
     * + 2 + 1 + 3 + 1 = 8 rows. The featured block is left out when it has no products.
     */
    fun updateData(data: CategoriesList) {
        val rows = ArrayList<ItemRowBase>()
        val featuredItems = data.featuredItems
        if (featuredItems != null && !featuredItems.products.isNullOrEmpty()) {
            rows.add(ItemRow(TYPE_FEATURED_SECTION, featuredItems = featuredItems, section = featuredItems))
            featuredItems.products!!.forEach { rows.add(ItemRow(TYPE_FEATURED_ITEM, item = it)) }
        }
        data.categoryList?.forEach { category ->
            rows.add(ItemRow(TYPE_CATEGORY, category = category))
            category.products?.forEach { rows.add(ItemRow(TYPE_ITEM, item = it, category = category)) }
        }
        menuRows = rows
        // New data ends the load, so refresh drops the loading row without a call to hideLoading.
        loading = false
        refresh()
    }

    /**
     * Keeps the items whose name holds the query, each under its category; a blank query shows
     * the whole menu.
     */
    fun filter(query: String?) {
        this.query = query
        refresh()
    }

    /**
     * The featured section stands for a category without id, as the search screen lists it.
     */
    fun getCategoryPosition(category: Category): Int {
        // A category with an id matches the category row with the same id; one without an id
        // matches the featured section. When nothing matches, including a category hidden by the
        // filter, the result is 0, the header.
        val position = items.indexOfFirst {
            it is ItemRow && ((it.type == TYPE_CATEGORY && category.id != null && it.category?.id == category.id)
                    || (it.type == TYPE_FEATURED_SECTION && category.id == null))
        }
        return if (position == -1) 0 else position
    }

    fun getItemPosition(item: Item): Int {
        val position = items.indexOfFirst {
            // Matches by item id in plain and featured rows alike. An item that is both featured
            // and listed in a category is found at its featured row, since those rows come first.
            it is ItemRow && (it.type == TYPE_ITEM || it.type == TYPE_FEATURED_ITEM) && it.item?.id == item.id
        }
        return if (position == -1) 0 else position
    }

    fun flashCategory(position: Int) {
        // Runs later from the list's message queue, not during this call.
        recyclerView.post(FlashCategoryRunnable(fragment, position))
    }

    /**
     * Holds each section row back until an item under it matches, adds it once and then forgets
     * it, so sections with no match vanish. Query and names both pass through Utils.stripAccents
     * and are compared without case. For example, the query "cola " over Drinks, Coca-Cola, Water,
     * Food, Pizza gives Drinks, Coca-Cola.
     */
    private fun filteredRows(): List<ItemRowBase> {
        val text = Utils.stripAccents(query ?: "").trim()
        if (text.isEmpty()) return menuRows
        val rows = ArrayList<ItemRowBase>()
        var section: ItemRowBase? = null
        menuRows.forEach { row ->
            if (row is ItemRow && (row.type == TYPE_CATEGORY || row.type == TYPE_FEATURED_SECTION)) {
                section = row
            } else if (row is ItemRow && Utils.stripAccents(row.item?.name ?: "").contains(text, true)) {
                section?.let { rows.add(it) }
                section = null
                rows.add(row)
            }
        }
        return rows
    }

    /**
     * Rows go header, message, filtered menu, loading, in that order. The header setters rely on
     * the header coming first.
     */
    private fun refresh() {
        val rows = ArrayList<ItemRowBase>()
        rows.add(menuHeader)
        userMessage?.let { rows.add(it) }
        rows.addAll(filteredRows())
        if (loading) rows.add(loadingRow)
        items = rows
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CATEGORY = 1
        const val TYPE_ITEM = 2
        const val TYPE_USER_MESSAGE = 3
        const val TYPE_FEATURED_SECTION = 5
        const val TYPE_FEATURED_ITEM = 6
        const val TYPE_LOADING = -2

        private const val HEADER_ID = -1L
        private const val LOADING_ID = -2L
    }
}
