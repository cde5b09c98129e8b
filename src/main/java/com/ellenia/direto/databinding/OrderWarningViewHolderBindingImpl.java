/*
 * Binds an OrderWarningViewModel's message LiveData to messageText. The icon is found by id but is
 * not bound to any data. setViewModel, a message change or invalidateAll sets a bit and requests a
 * rebind. executeBindings then clears the bits, re-registers the message LiveData and updates the
 * text. Bit 0x1 is a message change, 0x2 a new view model and 0x4 a full refresh.
 */
package com.ellenia.direto.databinding;

import android.view.View;

import com.ellenia.direto.holders.viewmodel.OrderWarningViewModel;
import com.facebook.login.R;

public class OrderWarningViewHolderBindingImpl extends OrderWarningViewHolderBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the icon is looked up by id, in slot 2; slot 1, messageText, is reached without an
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }

    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderWarningViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers slots 0 to 2: the root, messageText and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderWarningViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Starts with 0x4 set, so the first pass binds the message even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so it forces the message to be re-read.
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
     * Variable id 1 is the only one routed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OrderWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 triggers re-registration of the message LiveData; a null model leaves messageText
     * bound to null.
     */
    @Override
    public final void setViewModel(OrderWarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the message LiveData; other slots are not observed and return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id is ignored.
     */
    private boolean onChangeViewModelMessage(int fieldId) {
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
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        OrderWarningViewModel viewModel = mViewModel;

        // All three bits lead to the same read: 0x1, 0x2 or 0x4 masked with 0x7 is nonzero, so the
        // message is re-read and registered.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Re-registering slot 0 moves the observer from the old message LiveData to the
                // current one, or drops it when the model is null.
                updateLiveDataRegistration(0, viewModelMessage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.messageText, viewModelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
