/*
 * Loads one pizza and lists its flavours for choosing. onCreate picks the source, then load
 * fetches the pizza, replays the chosen flavours on it through PizzaRepository.selectItem, builds
 * category and flavour rows with their selected marks and wraps them in row view models; state
 * goes from Loading to Loaded or Failed.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.ellenia.direto.extensions.observeValue
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Pizza
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.repositories.ItemRepository
import com.ellenia.direto.repositories.PizzaRepository
import com.ellenia.direto.viewmodel.data.PizzaItemData
import com.ellenia.filetDoChef.R

/**
 * The flavours of a pizza: loads the pizza named by the "item" extra, or the one in the cart named
 * by "pizza_uid", and keeps the flavours chosen so far.
 */
class PizzaItemsViewModel : BaseViewModel() {

    enum class State { Loading, Loaded, Failed, MaxFlavorsReached }

    @JvmField val title = MutableLiveData<String>()
    @JvmField val pizzaName = MutableLiveData<String>()
    @JvmField val listText = MutableLiveData<String>()
    @JvmField val emptyVisible = MutableLiveData<Boolean>()
    @JvmField val rootVisible = MutableLiveData<Boolean>()
    @JvmField val showList = MutableLiveData<Boolean>()

    val state = MutableLiveData<State>()
    val flavorCount = MutableLiveData<Int>()
    val rows = MutableLiveData<List<BaseViewModel>>()

    /**
     * The rows of the last successful load, category titles mixed with flavours.
     */
    var items: List<PizzaItemData> = emptyList()
    var pizza: Pizza? = null

    /**
     * The cart entry being changed, when the screen was opened from the cart.
     */
    var editItem: ItemWithProperties? = null

    private val pizzaRepository by lazy { PizzaRepository() }
    private val itemRepository by lazy { ItemRepository() }

    /**
     * 1 while no pizza is loaded or it has no flavour setting.
     */
    val maxFlavors: Int
        get() = pizza?.item?.setting?.maxFlavors ?: 1

    override fun onCreate(activity: Activity, extras: Bundle?) {
        state.value = State.Loading
        showList.value = false
        emptyVisible.value = false
        val item = extras?.getParcelable<Item>("item")
        if (item != null) {
            load(item.id ?: 0L, emptyList())
            return
        }
        // With no extras or no pizza_uid the id is 0.
        val pizzaUid = extras?.getLong("pizza_uid") ?: 0L
        itemRepository.getItemWithProperties(pizzaUid).observeValue { cartItem ->
            editItem = cartItem
            // A missing cart entry loads item id 0 with no flavours.
            load(cartItem?.item?.id ?: 0L, cartItem?.flavors.orEmpty())
        }
    }

    /**
     * A new choice starts from a clean state, so an earlier warning does not linger.
     */
    fun prepareSelection() {
        state.value = State.Loaded
    }

    /**
     * The pizza with the chosen flavours as its items, as the options screen takes it.
     */
    fun chosenPizza(): Pizza? = pizza?.let { it.copy(items = it.flavors?.toList()) }

    private fun load(itemId: Long, chosen: List<Item>) {
        pizzaRepository.fetchItemById(itemId).observeValue { loaded ->
            if (loaded == null) {
                state.value = State.Failed
                showList.value = false
                emptyVisible.value = true
                listText.value = app.getString(R.string.generic_error)
                return@observeValue
            }
            var current: Pizza? = loaded
            // Flavours are replayed in order onto the loaded pizza, skipping any without an id;
            // the marks below come from the result, so a flavour absent from it shows unselected.
            chosen.forEach { flavor -> flavor.id?.let { current = PizzaRepository.selectItem(current, it) } }
            pizza = current
            val selectedIds = current?.flavors.orEmpty().map { it.id }.toSet()

            val data = ArrayList<PizzaItemData>()
            data.add(PizzaItemData.Category(app.getString(R.string.flavors)))
            // The flavours title comes first; the additional title appears only when there are
            // additional items.
            loaded.items.orEmpty().forEach { data.add(PizzaItemData.Item(it, it.id in selectedIds)) }
            if (!loaded.additionalItems.isNullOrEmpty()) {
                data.add(PizzaItemData.Category(app.getString(R.string.additional_items)))
                loaded.additionalItems.orEmpty().forEach { data.add(PizzaItemData.Item(it, it.id in selectedIds)) }
            }
            items = data

            pizzaName.value = loaded.item?.name
            // maxFlavors is both the plural count and the format argument, so 3 picks the plural
            // form and reads 3.
            title.value = app.resources.getQuantityString(R.plurals.choose_up_to_x_flavors, maxFlavors, maxFlavors)
            showList.value = true
            emptyVisible.value = false
            // Flavour rows get this view model as their parent.
            rows.value = data.map {
                when (it) {
                    is PizzaItemData.Category -> PizzaItemCategoryViewModel(it.name)
                    is PizzaItemData.Item -> PizzaItemViewModel(it, this)
                }
            }
            // 0 when the result has no flavours.
            flavorCount.value = current?.flavors?.size ?: 0
            state.value = State.Loaded
        }
    }
}
