/*
 * Binds an order screen layout to an OrderViewModel. Three Integer LiveData fields on the view
 * model, loading, error and count, set the visibility of progressBar, contentGroup and emptyGroup
 * through BindingAdapterKt.bindMutableVisibility. setViewModel and the LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, and it refreshes only the registrations and views that the bits
 * select.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ellenia.direto.utils.BindingAdapterKt;

public class OrderFragmentBindingImpl extends OrderFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 4 to 8 are found by
     * id here. Slots 0 to 3, the root and the three views with bound values, are found by their
     * binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.toolbar, 4);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.btn_back, 5);
        sViewsWithIds.put(com.ellenia.direto.R.id.imageEmptyView, 6);
        sViewsWithIds.put(com.ellenia.direto.R.id.emptyViewText, 7);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.orderRecyclerView, 8);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast slots must follow the superclass parameter order. If the layout or
        // sViewsWithIds changes without this list, views land in the wrong fields or a cast
        // throws.
        super(bindingComponent, root
            , (com.ellenia.direto.widgets.RoundCornersButton) bindings[5]
            , (android.support.constraint.Group) bindings[2]
            , (android.support.constraint.Group) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.contentGroup.setTag(null);
        this.emptyGroup.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view. invalidateAll then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. The full-invalidation bit 0x10 is
                // part of every mask tested in executeBindings, so all three LiveData are re-read
                // and every view is rebound.
                mDirtyFlags = 0x10L;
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
        // Only variable id 1, the view model, belongs to this layout, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.ellenia.direto.viewmodel.OrderViewModel ViewModel) {
        // Bit 0x8 satisfies all three per-value masks, so a new or null view model re-registers
        // every slot. notifyPropertyChanged(1) tells observers of this binding that the property
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 error, 2
        // count. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(fieldId);
            case 1 :
                return onChangeViewModelError(fieldId);
            case 2 :
                return onChangeViewModelCount(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(int fieldId) {
        // LiveData changes arrive as field id 0, the whole value, and only that sets the loading
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock. A change during this pass then sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ellenia.direto.viewmodel.OrderViewModel viewModel = this.mViewModel;
        MutableLiveData<Integer> viewModelLoading = null;
        MutableLiveData<Integer> viewModelError = null;
        MutableLiveData<Integer> viewModelCount = null;
        // Each inner mask is one value bit plus 0x8 and 0x10. Example: after setViewModel the mask
        // is 0x8, and 0x19, 0x1a and 0x1c all match, so all three values are read. If only count
        // changed, the mask is 0x4 and only the 0x1c branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.loading
                        if (viewModel != null) {
                            viewModelLoading = viewModel.loading;
                        }
                        // Moves slot 0's observer to the current LiveData, or drops it when the
                        // view model is null. Observing needs a lifecycle owner set on the
                        // binding.
                        updateLiveDataRegistration(0, viewModelLoading);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.error
                        if (viewModel != null) {
                            viewModelError = viewModel.error;
                        }
                        updateLiveDataRegistration(1, viewModelError);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.count
                        if (viewModel != null) {
                            viewModelCount = viewModel.count;
                        }
                        updateLiveDataRegistration(2, viewModelCount);
                }
        }
        // The view updates reuse the same masks, so a view is touched only when its value or the
        // view model changed. A null view model hands null to the adapter.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.contentGroup, viewModelError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.emptyGroup, viewModelCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.progressBar, viewModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel.count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
