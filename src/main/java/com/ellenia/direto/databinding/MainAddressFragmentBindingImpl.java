/*
 * Binds a MainAddressViewModel to the main-address layout, where only the view held in group
 * reacts to the model, through the groupVisibility LiveData. The constructor hands the mapped
 * views to the base class, then invalidateAll schedules a first pass. setViewModel and the
 * LiveData change callback OR bits into mDirtyFlags and request a rebind. executeBindings consumes
 * those bits, re-registers the observer and applies the visibility. Bit 0x1 is the LiveData value,
 * 0x2 the view model and 0x4 the full refresh.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.MainAddressViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

public class MainAddressFragmentBindingImpl extends MainAddressFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 12 are views found by id. Slot 0 is the root scroll view and slot 1 is the bound
     * group, both found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.loading, 3);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.labelEmpty, 4);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.imageView, 5);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.buttonDelivery, 6);
        sViewsWithIds.put(R.id.labelOr, 7);
        sViewsWithIds.put(R.id.viewDivider2, 8);
        sViewsWithIds.put(R.id.viewDivider, 9);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.buttonTakeout, 10);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.loadingGroup, 11);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.emptyViewGroup, 12);
    }
    private final ScrollView rootScrollView;

    public MainAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots match indices 0 through 12, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundCornersButton) bindings[6]
            , (RoundCornersButton) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (Group) bindings[1]
            , (Group) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (Group) bindings[11]
            , (View) bindings[9]
            , (View) bindings[8]
            );
        // Only group and the root carry binding tags, and these are cleared once the references
        // are stored.
        this.group.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask in executeBindings, so a full refresh re-reads and
                // reapplies the group visibility.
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((MainAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MainAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. Any of the three bits leads to the same single
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the groupVisibility LiveData, is ever registered. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeGroupVisibility(int fieldId) {
        // fieldId 0 is the LiveData value itself; any other field is ignored.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset together under the lock, so a change arriving mid-bind is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> groupVisibility = null;
        MainAddressViewModel viewModel = this.viewModel;

        // Both checks use 0x7 because all three bits lead to the same work. The observer moves to
        // the current model's LiveData, or is dropped when the model is null, and then visibility
        // is reapplied.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    groupVisibility = viewModel.groupVisibility;
                }
                updateLiveDataRegistration(0, groupVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs after registration, so the adapter gets the LiveData now being observed, or
            // null when there is no view model.
            BindingAdapterKt.bindMutableVisibility(this.group, groupVisibility);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x4 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
