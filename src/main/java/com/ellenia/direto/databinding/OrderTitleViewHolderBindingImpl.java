/*
 * Binds an OrderTitleViewModel's title LiveData to one TextView. mapBindings fills six slots, with
 * the four guidelines found by id and the title view found without one. setViewModel, a title
 * change or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the bits, re-registers the title LiveData and pushes it into titleText. Bit 0x1 is a
 * title change, 0x2 a new view model and 0x4 a full refresh.
 */
package com.ellenia.direto.databinding;

import android.view.View;

import com.ellenia.direto.R;

public class OrderTitleViewHolderBindingImpl extends OrderTitleViewHolderBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Guidelines take slots 2 to 5; slot 0 is the root and slot 1 is titleText, found without
        // an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineBottom, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
    }

    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderTitleViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5, the highest slot being 5 for guidelineRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderTitleViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, so the first pass runs even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of the 0x7 mask, so it alone forces the
                // title to be re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any dirty bit until executeBindings resets the flags.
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
     * Only variable id 1 maps to the view model; all others return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x7 mask, so a new or null view model re-registers the title
     * LiveData on the next pass.
     */
    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, the title LiveData; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks bit 0x1 and requests a rebind; other ids change nothing.
     */
    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock so changes during the pass are not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellenia.direto.holders.viewmodel.OrderTitleViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // With one observed field every bit means the same work. For example, 0x1, 0x2 or 0x4 each
        // give a nonzero result with 0x7, and the title is read and registered.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering null when there is no view model removes the observer from any
                // previous title LiveData.
                updateLiveDataRegistration(0, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
