/*
 * Binds an order item row to an OrderItemViewModel. The name, total, quantity and discountText
 * LiveData fill textName, textPrice, textQuantity and textTotal, the last through
 * bindMutableTextOrHide. setViewModel and the change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, re-registers only the
 * LiveData whose own bit, the view-model bit 0x10 or the full bit 0x20 is set, and updates only
 * the matching views.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ellenia.direto.utils.BindingAdapterKt;

public class OrderItemViewHolderBindingImpl extends OrderItemViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guidelines are found by id, in slots 5 to 8. The four bound text views sit at slots
     * 1 to 4 by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineTop, 5);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineBottom, 6);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineLeft, 7);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineRight, 8);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderItemViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is textPrice, the four guidelines, textName, textQuantity,
        // textTotal. So slot 1 goes to textPrice, and slots 2 to 4 go to textName, textQuantity
        // and textTotal.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.textPrice.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        this.textQuantity.setTag(null);
        this.textTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full bit 0x20, which every mask in executeBindings contains.
                mDirtyFlags = 0x20L;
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
        // Id 1 is the only variable. Other ids return false, and a wrong type throws at the cast.
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four per-value masks, so a new or null view model re-registers
            // every slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration order in executeBindings: 0 name, 1 discountText, 2
        // total, 3 quantity.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName(fieldId);
            case 1 :
                return onChangeViewModelDiscount(fieldId);
            case 2 :
                return onChangeViewModelTotal(fieldId);
            case 3 :
                return onChangeViewModelQuantity(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Takes and clears the pending bits under the lock, so changes arriving mid-pass
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ellenia.direto.holders.viewmodel.OrderItemViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelName = null;
        MutableLiveData<String> viewModelDiscountText = null;
        MutableLiveData<String> viewModelTotal = null;
        MutableLiveData<String> viewModelQuantity = null;
        // Example: a quantity change sets 0x8. 0x8 & 0x38 is nonzero while 0x31, 0x32 and 0x34
        // give 0, so only the quantity slot is re-registered and only textQuantity is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.name
                        if (viewModel != null) {
                            viewModelName = viewModel.name;
                        }
                        updateLiveDataRegistration(0, viewModelName);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.discountText
                        if (viewModel != null) {
                            viewModelDiscountText = viewModel.discountText;
                        }
                        updateLiveDataRegistration(1, viewModelDiscountText);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.total
                        if (viewModel != null) {
                            viewModelTotal = viewModel.total;
                        }
                        updateLiveDataRegistration(2, viewModelTotal);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.quantity
                        if (viewModel != null) {
                            viewModelQuantity = viewModel.quantity;
                        }
                        updateLiveDataRegistration(3, viewModelQuantity);
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // textPrice receives the total value, and textTotal is filled from discountText
            // further down.
            BindingAdapterKt.bindMutableText(this.textPrice, viewModelTotal);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapterKt.bindMutableText(this.textName, viewModelName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapterKt.bindMutableText(this.textQuantity, viewModelQuantity);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterKt.bindMutableTextOrHide(this.textTotal, viewModelDiscountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.discountText
        flag 2 (0x4L): viewModel.total
        flag 3 (0x8L): viewModel.quantity
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
