/*
 * Binds a UserMessageViewModel to a message layout by pushing its title and body LiveData into two
 * text views through BindingAdapterKt.bindMutableText. Setting the view model, a LiveData change
 * or invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. Each LiveData is registered
 * under its own local field id, and onFieldChange uses that id to map a change back to its bit.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.UserMessageViewModel;

public class UserMessageViewHolderBindingImpl extends UserMessageViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, filling
     * slots 3 to 9. The root and the two text views at slots 0 to 2 are found by their tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.leftGuideline, 5);
        sViewsWithIds.put(R.id.rightGuideline, 6);
        sViewsWithIds.put(R.id.bottomGuideline, 7);
        sViewsWithIds.put(com.facebook.login.R.id.icon, 8);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.closeButton, 9);
    }
    private final ConstraintLayout mboundView0;

    public UserMessageViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, one slot per view the
        // binding exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserMessageViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, so a layout whose view
        // at a slot has a different type fails here with ClassCastException.
        super(bindingComponent, root
                , (View) bindings[3]
                , (Guideline) bindings[7]
                , (ImageView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Guideline) bindings[4]
                , (ImageView) bindings[8]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
        );
        // The tags that located the bound views are cleared once the views are mapped.
        this.messageBodyView.setTag(null);
        this.messageTitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds both texts even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x8 lies in both the body mask 0xd
            // and the title mask 0xe, so the next pass refreshes both views whatever bits were set
            // before.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel; any other id changes nothing
        // and returns false.
        if (1 == variableId) {
            setViewModel((UserMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(UserMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks, so a new view model causes both of its LiveData to be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for body and 1 for
        // title. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBody(fieldId);
            case 1:
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBody(int fieldId) {
        // Only fieldId 0 marks the body dirty. The bit 0x1 is in 0xd but not in 0xe, so a body
        // change leaves the title view untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(int fieldId) {
        // 0x2 is in 0xe only, so a title change rebinds just the title view.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMessageViewModel ViewModel = mViewModel;
        MutableLiveData<String> ViewModelTitle = null;
        MutableLiveData<String> ViewModelBody = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after setViewModel the bits are 0x4, and both 0x4 & 0xd and 0x4 & 0xe are
            // non-zero, so both LiveData are read. After a body change alone the bits are 0x1, 0x1
            // & 0xe is zero, and the title branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.body
                    ViewModelBody = ViewModel.body;
                }
                // Registering under id 0 replaces whatever LiveData was observed there before.
                // With a null view model, null is passed, so nothing stays observed under that id.
                updateLiveDataRegistration(0, ViewModelBody);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                updateLiveDataRegistration(1, ViewModelTitle);
            }
        }
        // The view updates use the same masks as the reads above, so a view is set only in a pass
        // that has just read its LiveData.
        if ((dirtyFlags & 0xdL) != 0) {
            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.messageBodyView, ViewModelBody);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.messageTitleView, ViewModelTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.body
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
