/*
 * Binding for the sort-property screen. It exposes the title text, the sort radio group and three
 * radio buttons, but binds no data to them. With no variables and no observed fields, its dirty
 * flag only records whether the first pass has run.
 */
package com.ellenia.direto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellenia.direto.R;

public class SortPropertyFragmentBindingImpl extends SortPropertyFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view is located by id into slots 1 to 5; slot 0 is the root layout.
        sViewsWithIds.put(R.id.selectSort, 1);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.sortButton, 2);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.rbSortName, 3);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.rbSortPrice, 4);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.rbSortDefault, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SortPropertyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SortPropertyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing else ever raises a flag in this binding.
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set, although no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
