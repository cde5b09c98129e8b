/*
 * Binds a LastOrdersViewModel to the last-orders layout through three LiveData visibility values,
 * which it pushes onto the content group, the empty group and the progress bar. setViewModel and
 * the LiveData change callbacks set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, re-registers observers for the
 * LiveData it reads and updates only the views whose bits are set. Bit 0x1 is loading, 0x2
 * content, 0x4 empty, 0x8 the view model and 0x10 the full refresh set by invalidateAll.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.LastOrdersViewModel;
import com.ellenia.filetDoChef.R;

public class LastOrdersFragmentBindingImpl extends LastOrdersFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 4 to 8. Slots 0 to 3 hold the root and the three bound views,
     * which are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lastOrdersRecyclerView, 5);
        sViewsWithIds.put(R.id.iconImageView, 6);
        sViewsWithIds.put(com.ellenia.direto.R.id.emptyViewText, 7);
        sViewsWithIds.put(R.id.menuButton, 8);
    }
    private final ConstraintLayout rootLayout;

    public LastOrdersFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LastOrdersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[2]
            , (Group) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[5]
            , (Button) bindings[8]
            , (ProgressBar) bindings[1]
            , (Toolbar) bindings[4]
            );
        // The bound views were found through their layout tags, so the tags are cleared once the
        // references are stored.
        this.contentGroup.setTag(null);
        this.emptyGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the view model's values, or null LiveData
        // when no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is inside every mask tested in
                // executeBindings, so this one bit forces all three LiveData to be re-read and all
                // three views to be rebound.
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
        // Variable id 1 is the only id this layout accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (1 == variableId) {
            setViewModel((LastOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(LastOrdersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so swapping the view model rebinds all
            // three visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVisibility(fieldId);
            case 1 :
                return onChangeContentVisibility(fieldId);
            case 2 :
                return onChangeEmptyVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVisibility(int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the loading bit; any other field is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyVisibility(int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LastOrdersViewModel viewModel = this.viewModel;
        MutableLiveData<Integer> emptyVisibility = null;
        MutableLiveData<Integer> contentVisibility = null;
        MutableLiveData<Integer> loadingVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a loading change alone sets 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x1a and
            // 0x1 & 0x1c are zero, so only the progress bar is re-read and rebound.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        loadingVisibility = viewModel.loadingVisibility;
                    }
                    // Re-registering slot 0 moves the observer to the current model's LiveData.
                    // With no view model, null is passed and the slot stops observing.
                    updateLiveDataRegistration(0, loadingVisibility);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        contentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(1, contentVisibility);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        emptyVisibility = viewModel.emptyVisibility;
                    }
                    updateLiveDataRegistration(2, emptyVisibility);
            }
        }
        // Views are updated only after all registrations, each under the same mask that read its
        // LiveData. When no view model is set, the adapter receives null.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.contentGroup, contentVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.emptyGroup, emptyVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.progressBar, loadingVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
