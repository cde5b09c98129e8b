/*
 * Binds a PizzaItemCategoryViewModel's text LiveData to categoryText. No view is found by id;
 * mapBindings builds a two-slot array of the root and the text. setViewModel, a text change or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the
 * bits, re-registers the text LiveData and pushes it into the TextView. Bit 0x1 is a text change,
 * 0x2 a new view model and 0x4 a full refresh.
 */
package com.ellenia.direto.databinding;

import android.view.View;

public class PizzaItemCategoryViewHolderBindingImpl extends PizzaItemCategoryViewHolderBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because no view here is looked up by id; both slots are reached without an id map.
        sViewsWithIds = null;
    }

    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public PizzaItemCategoryViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 covers slot 0, the root, and slot 1, categoryText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PizzaItemCategoryViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4 so the text is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit within the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Variable id 1 is the only accepted id; others return false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read text from the new model, or pass null when the model is
     * null.
     */
    @Override
    public final void setViewModel(com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the text LiveData; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and requests a rebind.
     */
    private boolean onChangeViewModelText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change raised during binding is kept for
     * the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel viewModel = mViewModel;

        // Any of 0x1, 0x2 or 0x4 yields nonzero with 0x7, so each cause leads to the same re-read
        // of text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Registering the current LiveData, or null, on slot 0 detaches the observer from
                // any earlier model's text.
                updateLiveDataRegistration(0, viewModelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.categoryText, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
