/*
 * Binds an order footer layout to an OrderFooterViewModel. The constructor maps 19 views from the
 * root, clears the tags of nine of them and queues a first full bind. Setting the view model, or a
 * change in any of its seven observed LiveData fields, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those flags under the lock, re-reads and
 * re-registers only the fields whose own bit, the view-model bit 0x80 or the full-invalidate bit
 * 0x100 is set, and pushes them into text views, visibility containers and the details button. The
 * nested click listener flips the order's open state and expands or collapses its rows in the
 * shared LastOrdersViewModel list.
 */
package com.ellenia.direto.databinding

import android.arch.lifecycle.MutableLiveData
import android.databinding.DataBindingComponent
import android.databinding.ViewDataBinding
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.constraint.Guideline
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.holders.viewmodel.OrderFooterViewModel
import com.ellenia.direto.model.OrderFooter
import com.ellenia.direto.utils.bindMutableText
import com.ellenia.direto.utils.bindMutableVisibility
import com.ellenia.direto.viewmodel.LastOrdersViewModel

/**
 * Each view is cast from its slot in the mapped bindings array, with slot 0 as the root
 * ConstraintLayout and slots 9 to 18 matching the ids put in sViewsWithIds; a slot holding another
 * view type fails with ClassCastException during construction.
 */
open class OrderFooterViewHolderBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderFooterViewHolderBinding(bindingComponent, root, bindings[16] as ImageView
        , bindings[0] as ConstraintLayout
        , bindings[14] as TextView
        , bindings[3] as TextView
        , bindings[13] as TextView
        , bindings[2] as TextView
        , bindings[17] as View
        , bindings[8] as Group
        , bindings[9] as Guideline
        , bindings[10] as Guideline
        , bindings[11] as Guideline
        , bindings[5] as Button
        , bindings[7] as Group
        , bindings[6] as TextView
        , bindings[18] as TextView
        , bindings[12] as TextView
        , bindings[1] as TextView
        , bindings[15] as TextView
        , bindings[4] as TextView
) {
    /**
     * Pending-rebind bits: 0x1 to 0x40 stand for the seven LiveData fields in registration slots 0
     * to 6, 0x80 for the view model and 0x100 for a full invalidate. The starting value of -1 has
     * every bit set until invalidateAll in the init block replaces it with 0x100.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Cached across binds, so detailsButton keeps one listener instance and only its value is
     * swapped when the view model changes.
     */
    private var mOnClickListener: OnClickListenerImpl? = null

    /**
     * mapBindings walks the root and fills a 19-slot array, which the primary constructor then
     * unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)) {
    }

    /**
     * The nine views that receive values have their tags cleared, the root is tagged as owning
     * this binding, and invalidateAll queues the first full bind.
     */
    init {
        this.statusView.tag = null
        this.totalView.tag = null
        this.discountView.tag = null
        this.lastOrdersContainer.tag = null
        this.detailsButton.tag = null
        this.noteContainer.tag = null
        this.noteView.tag = null
        this.deliveryFeeView.tag = null
        this.subtotalView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here because every field mask tested in executeBindings
            // includes 0x100.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit, including the full-invalidate bit, means the views lag behind the
            // model until executeBindings runs.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Variable id 1 is the only id this layout accepts; any other id returns false, so the caller
     * knows nothing was set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> {
                setViewModel(variable as OrderFooterViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    final override fun setViewModel(ViewModel: OrderFooterViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Every field mask includes 0x80, so a new model causes all seven fields to be
            // re-read; with a null model each field is bound as null.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Maps the registration slot used in updateLiveDataRegistration (0 to 6) to the handler that
     * marks that field dirty; an unknown slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelDiscountTextVisibility(fieldId)
            }
            1 -> {
                return onChangeViewModelDeliveryFee(fieldId)
            }
            2 -> {
                return onChangeViewModelLastOrdersVisibility(fieldId)
            }
            3 -> {
                return onChangeViewModelNote(fieldId)
            }
            4 -> {
                return onChangeViewModelTotal(fieldId)
            }
            5 -> {
                return onChangeViewModelNoteVisibility(fieldId)
            }
            6 -> {
                return onChangeViewModelSubtotal(fieldId)
            }
        }
        return false
    }
    /**
     * Each of these handlers ignores any fieldId other than 0, sets exactly one bit (0x1 here,
     * then 0x2 to 0x40 in slot order) and returns true.
     */
    private fun onChangeViewModelDiscountTextVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }
    private fun onChangeViewModelDeliveryFee(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    private fun onChangeViewModelLastOrdersVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }
    private fun onChangeViewModelNote(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }
    private fun onChangeViewModelTotal(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }
    private fun onChangeViewModelNoteVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }
    private fun onChangeViewModelSubtotal(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelLastOrdersVisibility: MutableLiveData<Int>? = null
        var viewModelTotal: MutableLiveData<String>? = null
        var viewModelDiscountTextVisibility: MutableLiveData<String>? = null
        var viewModelNoteVisibility: MutableLiveData<Int>? = null
        var viewModelDeliveryFee: MutableLiveData<String>? = null
        var viewModelNote: MutableLiveData<String>? = null
        val viewModel: OrderFooterViewModel? = mViewModel
        var viewModelSubtotal: MutableLiveData<String>? = null
        var viewModelAndroidViewViewOnClickAndroidDatabindingCollectionsDynamicListOfViewModel: OnClickListenerImpl? = null

        // 0x1ff covers all nine bits, and each field mask joins its own bit with 0x180. For
        // example, a change to deliveryFee alone yields 0x2, which matches 0x182 but not 0x181, so
        // only deliveryFee is re-read and rebound.
        if ((dirtyFlags and 0x1ffL) != 0L) {


            if ((dirtyFlags and 0x181L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.discountTextVisibility
                        viewModelDiscountTextVisibility = viewModel.discountTextVisibility
                    }
                // Registration is refreshed so the binding observes the LiveData instance the
                // model currently holds; later changes to it come back through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelDiscountTextVisibility)
            }
            if ((dirtyFlags and 0x182L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.deliveryFee
                        viewModelDeliveryFee = viewModel.deliveryFee
                    }
                updateLiveDataRegistration(1, viewModelDeliveryFee)
            }
            if ((dirtyFlags and 0x184L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.lastOrdersVisibility
                        viewModelLastOrdersVisibility = viewModel.lastOrdersVisibility
                    }
                updateLiveDataRegistration(2, viewModelLastOrdersVisibility)
            }
            if ((dirtyFlags and 0x188L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.note
                    }
                updateLiveDataRegistration(3, viewModelNote)
            }
            if ((dirtyFlags and 0x190L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.total
                    }
                updateLiveDataRegistration(4, viewModelTotal)
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.noteVisibility
                        viewModelNoteVisibility = viewModel.noteVisibility
                    }
                updateLiveDataRegistration(5, viewModelNoteVisibility)
            }

            // The listener depends only on the model (0x180); with a null model it stays null, so
            // the button's click listener is cleared.
            if ((dirtyFlags and 0x180L) != 0L && viewModel != null) {
                viewModelAndroidViewViewOnClickAndroidDatabindingCollectionsDynamicListOfViewModel = mOnClickListener ?: OnClickListenerImpl().also { mOnClickListener = it }
                viewModelAndroidViewViewOnClickAndroidDatabindingCollectionsDynamicListOfViewModel.value = viewModel
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.subtotal
                        viewModelSubtotal = viewModel.subtotal
                    }
                updateLiveDataRegistration(6, viewModelSubtotal)
            }
        }
        // batch finished
        if ((dirtyFlags and 0x190L) != 0L) {
            // View updates run only after all reads are done, and each bind helper receives the
            // LiveData object itself, which may be null.
            this.totalView.bindMutableText(viewModelTotal)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            this.discountView.bindMutableText(viewModelDiscountTextVisibility)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            this.lastOrdersContainer.bindMutableVisibility(viewModelLastOrdersVisibility)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            this.detailsButton.setOnClickListener(viewModelAndroidViewViewOnClickAndroidDatabindingCollectionsDynamicListOfViewModel)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            this.noteContainer.bindMutableVisibility(viewModelNoteVisibility)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            this.noteView.bindMutableText(viewModelNote)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            this.deliveryFeeView.bindMutableText(viewModelDeliveryFee)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            this.subtotalView.bindMutableText(viewModelSubtotal)
        }
    }
    // Listener Stub Implementations
    open class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings in the same step that makes the listener available to
         * detailsButton, so it is already set when onClick runs.
         */
        internal lateinit var value : OrderFooterViewModel
        override fun onClick(view: View) {
            val ViewModel = value
            // Toggles the footer's open state
            ViewModel.order?.isOpen = !(ViewModel.order?.isOpen ?: true)
            // canReorder mirrors the new open state and receives null when there is no order.
            ViewModel.canReorder.value = ViewModel.order?.isOpen
            // Called after the flip, so the recomputed visibilities see the new open state.
            ViewModel.updateVisibilities()
            val lastOV = ViewModel.lastOrders
            if (lastOV != null) {
                val ViewModelOrderOrderId = ViewModel.order?.orderId
                // Position expanded before this click
                val expandedPos = lastOV.expandedPosition
                // Index of this footer's order in orders, or -1 if it is absent; it is compared
                // with the previously expanded position to choose between expanding and
                // collapsing.
                val ViewModelOrderOrderIdIndex = lastOV.orders.indexOfFirst {
                    it.orderId == ViewModelOrderOrderId
                }
                // Example: with expandedPos at 2 and this order at index 0, the order's rows are
                // inserted before its footer, expandedPosition becomes 0, and the order at the old
                // position 2 is then collapsed below. If this order is already the expanded one,
                // it is collapsed instead.
                if (ViewModelOrderOrderIdIndex != lastOV.expandedPosition) {
                    val value = lastOV.orders.firstOrNull {
                        it.orderId == ViewModelOrderOrderId}
                    if (value != null) {
                        // The footer is matched by both id and type, so the rows are inserted at
                        // its index, directly above it.
                        val index = lastOV.displayItems.indexOfFirst {
                            it.id == ViewModelOrderOrderId && it is OrderFooter
                        }
                        val footer = lastOV.displayItems.getOrNull(index) as? OrderFooter
                        footer?.isOpen = true
                        lastOV.displayItems.addAll(index, lastOV.buildOrderRows(value))
                        lastOV.expandedPosition = lastOV.orders.indexOfFirst {
                            it.orderId == ViewModelOrderOrderId
                        }
                    }
                } else {
                    lastOV.collapseOrder(ViewModelOrderOrderId)
                }
                // Runs in both branches: the order expanded before the click is looked up by its
                // old index and collapsed, and getOrNull yields null for -1 or any out-of-range
                // position.
                val value = lastOV.orders.getOrNull(expandedPos)
                lastOV.collapseOrder(value?.orderId)
                // postValue hands the mutated list to observers on the main thread later, as the
                // same list instance.
                lastOV.orderItems.postValue(lastOV.displayItems)
            }
        }
    }
    /**
     * sViewsWithIds maps views without bound expressions to slots 9 to 18 of the bindings array;
     * no included layouts are mapped.
     */
    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.guidelineBottom, 9)
            sViewsWithIds.put(R.id.guidelineLeft, 10)
            sViewsWithIds.put(R.id.guidelineRight, 11)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.subtotalLabel, 12)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.discountLabel, 13)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.deliveryFeeLabel, 14)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.totalLabel, 15)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.chevronIcon, 16)
            sViewsWithIds.put(com.ellenia.filetDoChef.R.id.divider, 17)
            sViewsWithIds.put(R.id.prizeTitle, 18)
        }
    }

}
