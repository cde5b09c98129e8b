/*
 * Binds an order id row so that textId shows the view model's id LiveData through
 * BindingAdapterKt.bindMutableText. Bit 0x1 marks an id change, 0x2 a new view model and 0x4 a
 * full invalidation. All three fall in the one mask 0x7, so any change re-reads the id and
 * rewrites textId.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ellenia.direto.utils.BindingAdapterKt;

public class OrderIdViewHolderBindingImpl extends OrderIdViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineTop, 2);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineLeft, 3);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineRight, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderIdViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, textId at 1 found by its binding tag, and the three
        // guidelines at 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderIdViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, so the constructor's call makes the first pass bind textId.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderIdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the id from the new view model, and re-register
            // it, or drop it when the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed value. Any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the view model is null, so the adapter then receives null.
        MutableLiveData<String> viewModelId = null;
        // localize variables for thread safety
        com.ellenia.direto.holders.viewmodel.OrderIdViewModel viewModel = this.viewModel;
        // Example: an id change leaves 0x1, and 0x1 & 0x7 is nonzero, so the LiveData is
        // re-registered and textId rewritten. Both tests share the same mask, so registration and
        // the view update always happen together.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.id
                if (viewModel != null) {
                    viewModelId = viewModel.id;
                }
                updateLiveDataRegistration(0, viewModelId);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindMutableText(this.textId, viewModelId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.id
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
