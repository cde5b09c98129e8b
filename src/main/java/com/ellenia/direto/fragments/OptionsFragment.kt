/*
 * Base fragment for option-picking screens that routes the view model's LiveData streams to the
 * UI. The observed streams are the options list, selected positions, count, amount, price and sort
 * property, and each one goes to a companion extension. These extensions rebuild or refresh the
 * shared OptionsAdapter, relabel the add button, redraw the amount controls or open a sort dialog.
 * The plus and minus buttons edit the amount on the view model's itemWithProperties and republish
 * it to amount, so the change flows back through the observer into updateAmount. The add button
 * asks the repository to add the item to the cart. On property errors it flags the failing
 * properties; otherwise it logs an analytics event and sets resultIntent. Subclasses supply
 * onCountChanged.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.OptionsAdapter
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.OptionViewModel
import com.ellenia.direto.viewmodel.OptionsHeaderViewModel
import com.ellenia.direto.viewmodel.OptionsNotesViewModel
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel
import com.ellenia.direto.viewmodel.OptionsViewModel
import com.ellenia.direto.viewmodel.data.OptionsData
import com.google.firebase.analytics.FirebaseAnalytics

abstract class OptionsFragment<T : OptionsViewModel, U : ViewDataBinding> : BaseFragment<T, U>() {
    
    companion object {

        @JvmStatic
        fun OptionsFragment<*, *>.onAmountChanged(amount: Int?) {
            // The companion extension lets the amount observer reach the private updateAmount.
            updateAmount(amount)
        }

        @JvmStatic
        fun OptionsFragment<*, *>.bindOptionsData(data: List<OptionsData>?) {
            adapter.apply {
                // A null list is treated as empty, and each entry maps to exactly one view model.
                // A Divider maps to null, so viewModels keeps the same length and index order as
                // optionsData.
                viewModels = (data ?: emptyList()).map {
                    when (it) {
                        is OptionsData.Option -> OptionViewModel(it, viewModel)
                        is OptionsData.Notes -> OptionsNotesViewModel(it, viewModel)
                        is OptionsData.Property -> OptionsPropertyViewModel(it, viewModel)
                        is OptionsData.Header -> OptionsHeaderViewModel(it, viewModel)
                        is OptionsData.Divider -> null
                    }
                }
                optionsData = data ?: emptyList()
            }
        }

        @JvmStatic
        fun OptionsFragment<*, *>.updateSelection(list: List<Int>?) {
            // A null or empty selection resets the whole adapter.
            if (list.isNullOrEmpty()) {
                adapter.reset()
                return
            }

            list.forEach {
                // Positions past the end of the current options are skipped. For example, the list
                // [2, 7] with 5 options refreshes only position 2.
                if (it < adapter.optionsData.size) {
                    adapter.refreshAt(it)
                }
            }
        }
        

        @JvmStatic
        fun OptionsFragment<*, *>.updateAddButtonPrice(price: Double?) {
            val button = requireView().findViewById<Button>(R.id.addButton)
            // A null price is shown as 0.0 formatted as currency.
            button.text = getString(com.ellenia.filetDoChef.R.string.add_dot_x, (price ?: 0.0).formatCurrency())
        }


        @JvmStatic
        fun OptionsFragment<*, *>.openSortProperty(key: String?) {
            // A null key opens nothing.
            key ?: return
            
            // The first time a key is opened, Default is recorded for it; a choice already stored
            // for that key is kept.
            if (!sortFlags.containsKey(key)) {
                sortFlags[key] = SortFlag.Default
            }
            
            // The dialog is created by class name, and its sortKey is set before it is shown.
            Fragment.instantiate(activity, SortPropertyFragment::class.java.name)
                    .let { it as SortPropertyFragment }
                    .apply {
                        sortKey = key
                    }
                    .let { it.show(fragmentManager, it.tag) }
        }

    }
    
    /**
     * Last sort choice per property key, written by openSortProperty and applySort.
     */
    internal val sortFlags = mutableMapOf<String, OptionsFragment.SortFlag>()

    private val emptyOptions = listOf<Option>()
    /**
     * The adapter is built on first access with the fragment's view model, so it must not be
     * touched before viewModel is available.
     */
    protected val adapter: OptionsAdapter by lazy {
        OptionsAdapter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    override fun setupObservers() {
        viewModel.apply{
            optionsData.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.bindOptionsData(it)
            })

            selectedPositions.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.updateSelection(it)
            })

            count.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.onCountChanged(it)
            })

            amount.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.onAmountChanged(it)
            })

            price.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.updateAddButtonPrice(it)
            })

            sortProperty.observe(viewLifecycleOwner, Observer {
                this@OptionsFragment.openSortProperty(it)
            })

        }
    }

    /**
     * Runs the view model sort that matches the flag and stores the flag under the key. A null key
     * still triggers the sort, but no flag is stored for it.
     */
    fun applySort(key: String?, sortFlag: SortFlag) {

            when (sortFlag) {

                    SortFlag.Default -> {

                            viewModel.sortByDefault(key)


                        if (key != null) {
                                sortFlags[key] = sortFlag
                        }

                        return
                    }

                    SortFlag.Name -> {

                        viewModel.sortByName(key)

                        if (key != null) {
                                sortFlags[key] = sortFlag
                        }

                        return
                    }

                    SortFlag.Price -> {

                            viewModel.sortByPrice(key)

                        if (key != null) {
                                sortFlags[key] = sortFlag
                        }

                        return
                    }

            }

    }

    /**
     * Vibrates for 25ms
     *
     * _Note_ Requires vibration permission
     */
    protected fun vibrate() {
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        when {
            // API 26 and later use a 25 ms one-shot effect at default amplitude; older versions
            // use the deprecated duration call.
            Build.VERSION.SDK_INT >= 26 -> {
                vibrator.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE))
            }

            else -> {
                @Suppress("DEPRECATION")
                vibrator.vibrate(25)
            }
        }
    }

    protected open fun setupButtons() {
        // The label shows a zero price until the price observer delivers a value.
        requireView().findViewById<Button>(R.id.addButton).text = getString(com.ellenia.filetDoChef.R.string.add_dot_x, 0.0.formatCurrency())

        requireView().findViewById<Button>(R.id.addButton).setOnClickListener {
            // The keyboard is hidden before the add is validated.
            activity?.hideKeyboard()
            viewModel.apply {

                val repository = itemRepository()

                val itemWithProperties = this.itemWithProperties

                // Adds the item to the cart when valid, otherwise returns the validation errors
                val errors = repository.addToCart(itemWithProperties)

                // Any non-empty error map cancels the add, but only Properties errors get feedback
                // on screen.
                if (errors != null && errors.isNotEmpty()) {
                    if (errors.containsKey(ItemWithPropertiesRepository.ErrorType.Properties)) {
                        errors[ItemWithPropertiesRepository.ErrorType.Properties]?.let {
                            // The Properties error value is expected to be a list of property
                            // names; any other type is ignored.
                            val propsList = it as? List<String> ?: return@let

                            // This collects the indexes of Property entries whose name failed
                            // validation. For example, the entries [Header, Property "Size",
                            // Property "Sauce"] with the failure list ["Sauce"] give [2].
                            val selectedPositions = optionsData.value?.mapIndexed { index, it ->
                                if (it is OptionsData.Property && propsList.contains(it.property.name)) index else null
                            }?.filterNotNull() ?: emptyList<Int>()

                            // The entries are flagged in place, and then the same list is
                            // reassigned so that observers of optionsData fire and rebind the
                            // adapter.
                            optionsData.value = optionsData.value?.let {
                                it.forEach {
                                    if (it is OptionsData.Property && propsList.contains(it.property.name)) {
                                        it.selected = true
                                    }
                                }

                                it
                            }

                            // The failing positions are published, and count receives the last
                            // failing index.
                            if (selectedPositions.isNotEmpty()) {
                                selectedPositions.run {
                                    viewModel.selectedPositions.value = this
                                    viewModel.count.value = last()
                                }
                            }


                        }

                    }

                    return@setOnClickListener
                }

                // This runs only on a successful add. A missing id or name becomes an empty string
                // and a missing price becomes 0.0, while a null category is logged as the text
                // "null" because toString is used.
                Analytics.create(OptionsViewModel.application).apply {
                    val itemId = itemWithProperties?.item?.id?.toString() ?: ""
                    val itemName = itemWithProperties?.item?.name ?: ""
                    val itemCategory = itemWithProperties?.item?.category.toString()
                    val price = itemWithProperties?.item?.price ?: 0.0

                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getString(com.ellenia.filetDoChef.R.string.currency))

                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
                }

                resultIntent.value = Intent().apply {

                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

                }

            }
        }

        requireView().findViewById<ImageButton>(R.id.plusButton).setOnClickListener {
            viewModel.apply {
                // The amount is incremented only when it is non-null. It is then republished so
                // updateAmount redraws the controls.
                this.itemWithProperties?.item?.let {
                    it.amount = it.amount?.inc()
                }

                this.amount.value = this.itemWithProperties?.item?.amount
            }

        }

        requireView().findViewById<ImageButton>(R.id.subButton).setOnClickListener {
            viewModel.apply {
                // The amount is decreased only while the current value is above 1, and a null
                // value counts as 1, so it never goes below 1.
                if ((amount.value
                                ?: 1) > 1) {
                    this.itemWithProperties?.item?.let {
                        it.amount = it.amount?.dec()
                    }

                    this.amount.value = this.itemWithProperties?.item?.amount
                }
            }
        }
    }

    /**
     * Updates the amount view and tints the "minus" button to reflect the current
     * amount selected on the view model.
     */
    private fun updateAmount(amount: Int?) {

        // Loads the drawable, wraps it so it can be tinted and applies the color. Returns null
        // when the fragment has no context or the drawable cannot be loaded.
        fun getCircularDrawable(@DrawableRes id: Int, @ColorInt color: Int): Drawable? {
            val drawable = ContextCompat.getDrawable(context ?: return null, id)

            drawable?.let(DrawableCompat::wrap)?.let {

                DrawableCompat.setTint(it, color)

                return it
            }

            return null
        }

        // A null amount is displayed as 1.
        val currentAmount = amount ?: 1

        // The minus icon is tinted with the app color, and the method stops early if the icon
        // cannot be created.
        val subDrawable = getCircularDrawable(com.ellenia.filetDoChef.R.drawable.ic_remove_circle_outline, AppSettings.default.color) ?: return


                // At the floor of 1 the minus icon is retinted warmGray; above 1 it keeps the app
                // color.
                if (currentAmount == 1) {
                    DrawableCompat.setTint(
                            subDrawable, ContextCompat.getColor(
                                context ?: return,
                                com.ellenia.filetDoChef.R.color.warmGray
                            )
                    )
                } else {
                    DrawableCompat.setTint(subDrawable, AppSettings.default.color)
                }



        requireView().findViewById<ImageButton>(R.id.subButton).setImageDrawable(subDrawable)

        requireView().findViewById<TextView>(R.id.amountText).text = currentAmount.toString()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sort modes that applySort maps to the view model's sortByDefault, sortByName and
     * sortByPrice.
     */
    enum class SortFlag {
        Default,
        Name,
        Price
    }

    /**
     * Called with each value of the view model's count stream, including the last failing index
     * set after a rejected add.
     */
    protected abstract fun onCountChanged(count: Int?)

}
