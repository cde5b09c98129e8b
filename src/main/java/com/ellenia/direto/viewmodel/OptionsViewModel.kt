/*
 * Holds the state of an item options screen as LiveData. loadItem stores an ItemWithProperties and
 * turns it into a flat list of rows: a header, then for each property a divider, the property row
 * and its option rows, and last a divider and the notes. The choices live as the amount of each
 * Option inside the stored item, so toggleOption, removeOne and createOrderOption change those
 * objects in place, rebuild the rows and read the price again from the item. Sort orders are kept
 * per property id and survive each rebuild. Before loadItem runs, buildRows gives an empty list
 * and toggleOption does nothing.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.viewmodel.data.OptionsData

/**
 * Base of the item options screens: the item being put together, the rows that show its
 * properties and options, the amount and the price.
 */
open class OptionsViewModel : BaseViewModel() {

    val needsUpdate = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    val optionsData = MutableLiveData<List<OptionsData>>()
    /**
     * Indices of the rows of the property changed last, set by onSelectionChanged.
     */
    val selectedPositions = MutableLiveData<List<Int>>()
    val count = MutableLiveData<Int>()
    val amount = MutableLiveData<Int>()
    val sortProperty = MutableLiveData<String>()

    val selectedOptions = MutableLiveData<List<PropertyWithOptions>>()
    /**
     * Set from currentPrice by loadItem and onSelectionChanged, which makes price recompute.
     */
    val totalPrice = MutableLiveData<Double?>()

    /**
     * The price of the item as chosen, times the amount.
     */
    val price = MediatorLiveData<Double>().apply {
        // Both sources only trigger the update; the value comes from currentPrice, which reads the
        // stored item rather than the emitted amount or total.
        addSource(amount) { value = currentPrice() }
        addSource(totalPrice) { value = currentPrice() }
    }

    val showEmptyView = MutableLiveData<Boolean>()
    val showLoading = MutableLiveData<Boolean>()
    val showContent = MutableLiveData<Boolean>()
    val imageUrl = MutableLiveData<String>()

    @JvmField
    val color = MutableLiveData<String>()

    @JvmField
    val propertyClicks = PropertyClicks()

    var itemWithProperties: ItemWithProperties? = null

    var isExpanded: Boolean = false

    val enabled: Boolean?
        get() = isExpanded

    /**
     * Sort order per property id; a property with no entry is ordered by viewOrder.
     */
    private val sortFlags = mutableMapOf<String, SortOrder>()

    private val itemRepository by lazy { ItemWithPropertiesRepository() }

    override fun onCreate(activity: Activity, extras: Bundle?) {
        setup(activity, extras)
    }

    open fun setup(activity: Activity, extras: Bundle?) {
        // Starts in the loading state; onItemLoaded or onLoadFailed later leave exactly one of the
        // three flags true.
        showLoading.postValue(true)
        showContent.postValue(false)
        showEmptyView.postValue(false)
    }

    fun finishSetup() {
        loadingLiveData.postValue(false)
    }

    fun onSetupFinished() {
        finishSetup()
    }

    fun onItemLoaded() {
        showLoading.postValue(false)
        showEmptyView.postValue(false)
        showContent.postValue(true)
    }

    fun onLoadFailed() {
        showLoading.postValue(false)
        showContent.postValue(false)
        showEmptyView.postValue(true)
    }

    fun onItemMissing() {
        onLoadFailed()
    }

    fun updateCartItem(item: ItemWithProperties) {
        loadItem(item)
    }

    fun loadItem(item: ItemWithProperties) {
        // Stored first, since buildRows and currentPrice below read this field rather than the
        // argument.
        itemWithProperties = item
        // The item carries the properties it offers, which the cart checks the choices against.
        if (item.item?.properties == null) {
            item.item?.properties = item.properties
        }
        imageUrl.postValue(item.item?.imageUrl ?: "")
        color.postValue(item.item?.name)
        optionsData.postValue(buildRows())
        amount.postValue(item.item?.amount ?: 1)
        totalPrice.postValue(currentPrice())
    }

    fun itemRepository(): ItemWithPropertiesRepository = itemRepository

    /**
     * Takes back every option chosen, in every property.
     */
    fun resetOptions() {
        // Clears the amounts in place; the rows and the price follow only on the next rebuild.
        itemWithProperties?.properties?.forEach { property ->
            property.options?.forEach { it.amount = 0 }
        }
    }

    /**
     * Chooses one more of the option and gives back the properties as now chosen.
     */
    fun createOrderOption(itemWithProperties: ItemWithProperties, property: PropertyWithOptions, option: Option): List<PropertyWithOptions> {
        // The option is looked up by ids in the stored item, not in the argument; a null amount
        // counts as zero, so 2 becomes 3 and none becomes 1. If an id is not found nothing is
        // chosen, but the rows still rebuild.
        val chosen = chosenOption(property.property?.id, option.id)
        chosen?.amount = (chosen?.amount ?: 0) + 1
        optionsData.value = buildRows()
        return itemWithProperties.properties ?: emptyList()
    }

    /**
     * Chooses or takes back the option the row shows, within the property's limits: a single
     * choice replaces the one before, a repeatable option adds one more each time.
     */
    fun toggleOption(row: OptionsData.Option) {
        // With no item loaded, or the row's property or option not found, nothing changes and
        // nothing is announced.
        val item = itemWithProperties ?: return
        val property = item.properties?.firstOrNull { it.property?.id == row.propertyId } ?: return
        val option = property.options?.firstOrNull { it.id == row.option.id } ?: return
        val chosen = option.amount ?: 0
        when (row.type) {
            OptionsData.PropertiesType.Radio -> {
                // The property is cleared before the tapped option is set, so tapping the chosen
                // option keeps it chosen.
                property.options?.forEach { it.amount = 0 }
                option.amount = 1
            }
            OptionsData.PropertiesType.Multiple -> {
                // Each tap adds one while canAddOption allows it; a tap it refuses clears the
                // option back to 0.
                if (ItemWithPropertiesRepository.canAddOption(item, property, option)) {
                    option.amount = chosen + 1
                } else {
                    option.amount = 0
                }
            }
            else -> {
                // A chosen option is cleared; an unchosen one is chosen only if canAddOption
                // allows it, otherwise the tap does nothing.
                if (chosen > 0) {
                    option.amount = 0
                } else if (ItemWithPropertiesRepository.canAddOption(item, property, option)) {
                    option.amount = 1
                }
            }
        }
        onSelectionChanged(row.propertyId)
    }

    /**
     * Takes back one of a repeatable option.
     */
    fun removeOne(row: OptionsData.Option) {
        val option = chosenOption(row.propertyId, row.option.id) ?: return
        // Never below zero: an option at 0 stays at 0, yet the rows still rebuild.
        option.amount = ((option.amount ?: 0) - 1).coerceAtLeast(0)
        onSelectionChanged(row.propertyId)
    }

    fun amountOf(row: OptionsData.Option): Int = chosenOption(row.propertyId, row.option.id)?.amount ?: 0

    fun sortByDefault(key: String?) = sort(key, SortOrder.Default)

    fun sortByName(key: String?) = sort(key, SortOrder.Name)

    fun sortByPrice(key: String?) = sort(key, SortOrder.Price)

    private fun sort(key: String?, order: SortOrder) {
        key ?: return
        sortFlags[key] = order
        optionsData.value = buildRows()
    }

    /**
     * Opens the item's picture full screen.
     */
    fun startIntent() {
        val url = itemWithProperties?.item?.imageUrl
        if (!url.isNullOrEmpty()) {
            navigationIntent.value = IntentsFactory.photoIntent(app, url)
        }
    }

    /**
     * The first property with the id, then its first option with the id; null when either is
     * missing or no item is loaded.
     */
    private fun chosenOption(propertyId: String?, optionId: String?): Option? =
            itemWithProperties?.properties?.firstOrNull { it.property?.id == propertyId }
                    ?.options?.firstOrNull { it.id == optionId }

    /**
     * The rows of the property redraw, and the price follows.
     */
    private fun onSelectionChanged(propertyId: String?) {
        val rows = buildRows()
        val previous = optionsData.value
        // A property row keeps the selected flag of the row at the same index in the previous list
        // only while its count is below minChoices; a selected row with minimum 2 and now 2 chosen
        // loses it. The match is by index, so it relies on the rows keeping their order.
        rows.forEachIndexed { index, row ->
            if (row is OptionsData.Property && previous != null) {
                (previous.getOrNull(index) as? OptionsData.Property)?.let { row.selected = it.selected && row.selectedCount < row.property.minChoices() }
            }
        }
        optionsData.value = rows
        // The property row and its option rows.
        selectedPositions.value = rows.indices.filter { index ->
            val row = rows[index]
            (row is OptionsData.Property && row.property.id == propertyId) || (row is OptionsData.Option && row.propertyId == propertyId)
        }
        totalPrice.value = currentPrice()
    }

    private fun buildRows(): List<OptionsData> {
        val item = itemWithProperties ?: return emptyList()
        val rows = ArrayList<OptionsData>()
        rows.add(OptionsData.Header(item))
        // Properties go by viewOrder, a missing one counting as 0; a property without its property
        // data adds no rows.
        item.properties.orEmpty().sortedBy { it.property?.viewOrder ?: 0L }.forEach { chosen ->
            val property = chosen.property ?: return@forEach
            val options = sorted(property.id, chosen.options.orEmpty())
            rows.add(OptionsData.Divider)
            // The third flag is true beyond SORT_THRESHOLD options, e.g. 6 against 5;
            // selectedCount adds the amounts, so 2, 0 and 1 give 3.
            rows.add(OptionsData.Property(property, false, options.size > SORT_THRESHOLD).apply {
                selectedCount = options.sumOf { it.amount ?: 0 }
            })
            // A property allowing one choice is Radio even if its options repeat; otherwise any
            // option allowing more than one, null counting as one, makes it Multiple, else
            // Checkbox.
            val type = when {
                property.maxChoices() == 1 -> OptionsData.PropertiesType.Radio
                options.any { (it.maxChoices ?: 1) > 1 } -> OptionsData.PropertiesType.Multiple
                else -> OptionsData.PropertiesType.Checkbox
            }
            options.forEach { rows.add(OptionsData.Option(it, property.id, type)) }
        }
        rows.add(OptionsData.Divider)
        rows.add(OptionsData.Notes(item.item?.note))
        return rows
    }

    /**
     * Null names sort as empty, null prices as 0.0 and null viewOrder as 0; sortedBy is stable, so
     * ties keep their order.
     */
    private fun sorted(key: String, options: List<Option>): List<Option> = when (sortFlags[key]) {
        SortOrder.Name -> options.sortedBy { it.name.orEmpty() }
        SortOrder.Price -> options.sortedBy { it.price ?: 0.0 }
        else -> options.sortedBy { it.viewOrder ?: 0L }
    }

    /**
     * 0.0 when no item is loaded or it has no priced form.
     */
    private fun currentPrice(): Double = itemWithProperties?.pricedItem()?.totalPrice() ?: 0.0

    /**
     * A tap on a property's sort button.
     */
    inner class PropertyClicks {
        fun send(id: String) {
            sortProperty.value = id
        }
    }

    private enum class SortOrder { Default, Name, Price }

    companion object {
        private const val SORT_THRESHOLD = 5

        @JvmStatic
        val application: Context
            get() = DeliveryApplication.getInstance()
    }
}
