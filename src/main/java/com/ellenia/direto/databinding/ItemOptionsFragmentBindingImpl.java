/*
 * Binds the item-options layout to an ItemOptionsViewModel and drives the included actions-wrapper
 * binding along with it. The view model's hasNote LiveData, observed in slot 0, sets the
 * visibility of the loading overlay and loading image. Bits of mDirtyFlags: 0x1 hasNote changed,
 * 0x2 slot 1 changed, 0x4 new view model, 0x8 full invalidate. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach actionsWrapper, so the nested layout is
 * refreshed with this one.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.ItemOptionsViewModel;
import com.ellenia.direto.widgets.DeliveryRecyclerView;
import com.ellenia.filetDoChef.R;

public class ItemOptionsFragmentBindingImpl extends ItemOptionsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // 11 slots in all. The root in slot 0 includes the actions_wrapper layout, whose binding
        // takes slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"actions_wrapper"}, new int[]{4}, new int[]{R.layout.actions_wrapper});
        viewIds = new SparseIntArray();
        // Views located by id take slot 3 and slots 5–10.
        viewIds.put(R.id.loading, 3);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.itemOptionsRecyclerView, 6);
        viewIds.put(R.id.emptyView, 7);
        viewIds.put(com.ellenia.direto.R.id.emptyBackground, 8);
        viewIds.put(com.ellenia.direto.R.id.imageEmptyView, 9);
        viewIds.put(com.ellenia.direto.R.id.emptyViewText, 10);
    }

    private long mDirtyFlags = -1L;

    public ItemOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private ItemOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CoordinatorLayout, and slots 1 and 2 hold the loading image and
        // overlay, the two views that receive bindings.
        super(bindingComponent, root
                , (ActionsWrapperBinding) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                , (View) bindings[2]
                , (ImageView) bindings[1]
                , (DeliveryRecyclerView) bindings[6]
                , (View) bindings[3]
                , (Toolbar) bindings[5]
        );
        this.coordinatorLayout.setTag(null);
        this.loadingOverlay.setTag(null);
        this.loadingImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the first pass or a full refresh also
        // rebinds the actions layout.
        actionsWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // mask is zero.
        if (actionsWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ItemOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ItemOptionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding's LiveData observers follow the same lifecycle owner.
        actionsWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasNote(fieldId);
            case 1:
                return markDirty2(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasNote(int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1, which lies inside the 0xd mask read by
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelHasNote = null;
        ItemOptionsViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a hasNote change, a new view model or invalidateAll. Example:
        // after setViewModel the mask is 0x4, and 0x4 & 0xd = 0x4, so hasNote is re-read,
        // re-registered and applied.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelHasNote = viewModel.hasNote;
            }
            // With a null view model the slot's observer is dropped, and null is passed on to both
            // visibility adapters.
            updateLiveDataRegistration(0, viewModelHasNote);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.loadingOverlay, viewModelHasNote);
            BindingAdapterKt.bindMutableBooleanVisibility(this.loadingImage, viewModelHasNote);
        }
        // Runs the nested binding's pending work after this layout's own views are set.
        executeBindingsOn(actionsWrapper);
    }
}
