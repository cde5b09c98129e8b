/*
 * Draws an item's options screen from two lists matched by position. optionsData decides how many
 * rows there are and which holder each one gets; viewModels gives what each holder binds. The two
 * lists are set separately, and setting viewModels alone redraws nothing. Whole-list redraws go
 * through postUpdate, which uses the RecyclerView kept at attach to wait until a layout pass is
 * over.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.OptionViewHolder
import com.ellenia.direto.holders.OptionsDividerViewHolder
import com.ellenia.direto.holders.OptionsHeaderViewHolder
import com.ellenia.direto.holders.OptionsNotesViewHolder
import com.ellenia.direto.holders.OptionsPropertyViewHolder
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.OptionViewModel
import com.ellenia.direto.viewmodel.OptionsHeaderViewModel
import com.ellenia.direto.viewmodel.OptionsNotesViewModel
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel
import com.ellenia.direto.viewmodel.OptionsViewModel
import com.ellenia.direto.viewmodel.data.OptionsData

/**
 * The rows of an item options screen; each row of optionsData is drawn through the view model at
 * the same position of viewModels.
 */
class OptionsAdapter(private val viewModel: OptionsViewModel) : DeliveryAdapter() {

    /**
     * Null until the adapter is attached; while it is null, postUpdate runs updates at once.
     */
    private var recyclerView: RecyclerView? = null

    var viewModels: List<BaseViewModel?> = emptyList()

    var optionsData: List<OptionsData> = emptyList()
        set(value) {
            field = value
            // Deferred while the list is computing its layout.
            postUpdate { notifyDataSetChanged() }
        }

    override fun getRecyclerView(): RecyclerView? = recyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> OptionsHeaderViewHolder.create(parent)
        TYPE_PROPERTY -> OptionsPropertyViewHolder.create(parent)
        TYPE_OPTION -> OptionViewHolder.create(parent)
        TYPE_NOTES -> OptionsNotesViewHolder.create(parent)
        else -> OptionsDividerViewHolder.create(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any?>).bind(viewModels.getOrNull(position))
    }

    override fun getItemCount(): Int = optionsData.size

    /**
     * The when names every OptionsData subtype, so a new subtype must get a row type here before
     * this compiles.
     */
    override fun getItemViewType(position: Int): Int = when (optionsData[position]) {
        is OptionsData.Header -> TYPE_HEADER
        is OptionsData.Property -> TYPE_PROPERTY
        is OptionsData.Option -> TYPE_OPTION
        is OptionsData.Notes -> TYPE_NOTES
        is OptionsData.Divider -> TYPE_DIVIDER
    }

    fun reset() {
        notifyDataSetChanged()
    }

    /**
     * Draws the row again from a fresh view model, so it shows the row's data as it is now.
     */
    fun refreshAt(position: Int) {
        // Copies the list before replacing the entry, so a list handed out earlier keeps its old
        // model. The position must be valid in both lists, or this throws.
        val row = optionsData[position]
        viewModels = viewModels.toMutableList().also { it[position] = viewModelFor(row) }
        notifyItemChanged(position)
    }

    private fun viewModelFor(row: OptionsData): BaseViewModel? = when (row) {
        is OptionsData.Option -> OptionViewModel(row, viewModel)
        is OptionsData.Notes -> OptionsNotesViewModel(row, viewModel)
        is OptionsData.Property -> OptionsPropertyViewModel(row, viewModel)
        is OptionsData.Header -> OptionsHeaderViewModel(row, viewModel)
        is OptionsData.Divider -> null
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PROPERTY = 1
        private const val TYPE_OPTION = 2
        private const val TYPE_NOTES = 3
        private const val TYPE_DIVIDER = 4
    }
}
