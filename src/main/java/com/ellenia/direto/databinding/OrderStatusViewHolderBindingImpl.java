/*
 * Binds an OrderStatusViewModel to an order status row by feeding four String LiveData fields into
 * four TextViews. mapBindings builds a 22-slot view array, and the constructor hands every slot to
 * the superclass. setViewModel or a LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the bits and refreshes only the affected texts.
 * Bits 0x1, 0x2, 0x4 and 0x8 map to statusText, contactText, addressText and scheduledText, 0x10
 * to a new view model and 0x20 to a full refresh.
 */
package com.ellenia.direto.databinding;

import android.view.View;

import com.ellenia.direto.R;

public class OrderStatusViewHolderBindingImpl extends OrderStatusViewHolderBinding {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 5 to 21; slots 0 to 4 are the root and the four text views
     * bound to LiveData, which are reached without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.waiting_view, 9);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.ready_view, 10);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.approved_view, 11);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.waiting_text, 12);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.approved_text, 13);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.ready_text, 14);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.approved_img, 15);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.waiting_img, 16);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.ready_img, 17);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.progress_ready, 18);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.progress_approved, 19);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.order_countdown, 20);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.address_button, 21);
    }

    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderStatusViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the length of the bindings array, slots 0 to 21; it must grow if a higher slot is
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderStatusViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot index must stay lined up with the superclass
        // parameter it fills; a mismatch gives a wrong view or a ClassCastException.
        super(bindingComponent, root
            , (com.ellenia.direto.widgets.RoundCornersButton) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the four bound text views once they are mapped.
        this.contactText.setTag(null);
        this.scheduledText.setTag(null);
        this.statusText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, so the first executeBindings clears all four texts or fills
        // them from a view model set before it runs.
        invalidateAll();
    }

    /**
     * 0x20 appears in all four masks used by executeBindings, so this single bit forces every text
     * to be re-read and re-bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports work as long as any dirty bit is set; this stays true until executeBindings zeroes
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the id setViewModel notifies; every other id is refused with
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so swapping the view model re-registers all four LiveData fields;
     * with null each TextView adapter receives null.
     */
    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot numbers match updateLiveDataRegistration in executeBindings: 0 statusText, 1
     * contactText, 2 addressText, 3 scheduledText; unknown slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText(fieldId);
            case 1 :
                return onChangeViewModelContactText(fieldId);
            case 2 :
                return onChangeViewModelAddressText(fieldId);
            case 3 :
                return onChangeViewModelScheduledText(fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is 0; other ids are ignored. The following three helpers do
     * the same for 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduledText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits atomically, so a LiveData change that lands mid-pass is kept
     * for the next rebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        com.ellenia.direto.holders.viewmodel.OrderStatusViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelContactText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAddressText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelScheduledText = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel, dirtyFlags is 0x10; each of 0x31, 0x32, 0x34 and 0x38
            // shares that bit, so all four fields are read and registered. A lone addressText
            // change (0x4) matches only 0x34.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    // Passing null when the view model is null drops the observer on slot 0, so an
                    // old statusText no longer updates this row.
                    updateLiveDataRegistration(0, viewModelStatusText);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactText
                        viewModelContactText = viewModel.contactText;
                    }
                    updateLiveDataRegistration(1, viewModelContactText);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressText = viewModel.addressText;
                    }
                    updateLiveDataRegistration(2, viewModelAddressText);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduledText
                        viewModelScheduledText = viewModel.scheduledText;
                    }
                    updateLiveDataRegistration(3, viewModelScheduledText);
            }
        }
        // Each apply step reuses its read mask, so the LiveData handed to the adapter is the one
        // fetched in this same pass.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.contactText, viewModelContactText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.scheduledText, viewModelScheduledText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.statusText, viewModelStatusText);
        }
        // addressText is pushed into its TextView only when bit 0x4, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x34L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.addressText, viewModelAddressText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
