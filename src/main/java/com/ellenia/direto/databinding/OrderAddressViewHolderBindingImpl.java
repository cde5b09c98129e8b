/*
 * Binds an order address row: the address text view shows the view model's address live data and
 * follows its changes. Bit 0x1 marks an address change, 0x2 a new view model and 0x4 a full
 * refresh. executeBindings refreshes the text whenever any of them is set.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.holders.viewmodel.OrderAddressViewModel;
import com.ellenia.direto.utils.BindingAdapterKt;

public class OrderAddressViewHolderBindingImpl extends OrderAddressViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines fill slots 2 to 5 of the six-slot array; slot 1 is the tagged address
        // text and slot 0 the root.
        sViewsWithIds.put(R.id.guidelineTop, 2);
        sViewsWithIds.put(R.id.guidelineBottom, 3);
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public OrderAddressViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderAddressViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[2]
            );
        this.addressText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first bind fills the address text.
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
        // Only the viewModel variable, id 1, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((OrderAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OrderAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings fetch the address from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(int fieldId) {
        // Slot 0 is the address registration; fieldId 0 marks it dirty and asks for a rebind by
        // returning true.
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
            // Copying and clearing under the lock keeps a change that arrives during binding from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelAddress = null;
        OrderAddressViewModel viewModel = mViewModel;

        // The address is read through getAddressText(); with a null model the slot is unregistered
        // and null is passed to the text adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.getAddressText();
                }
                updateLiveDataRegistration(0, viewModelAddress);
        }
        // This uses the same 0x7 mask as the read above, so the text is set whenever a fresh value
        // was fetched. Example: flags of 0x1 after an address update pass both checks.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindMutableText(this.addressText, viewModelAddress);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
