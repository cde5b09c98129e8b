/*
 * Binds a notes row whose views carry no binding expressions: it only locates the wrapper and text
 * field and keeps the view model reference. Its dirty flag serves purely as a pending-work marker,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.ellenia.direto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ellenia.direto.R;
import com.ellenia.direto.viewmodel.OptionsNotesViewModel;

public class OptionsNotesViewHolderBindingImpl extends OptionsNotesViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id alone, in slots 1 and 2 of the three-slot array; slot 0 is
        // the root layout.
        sViewsWithIds.put(R.id.notesWrapper, 1);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.notesText, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    public OptionsNotesViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionsNotesViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setViewModel((OptionsNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OptionsNotesViewModel ViewModel) {
        // Only stores the reference; no view here reads it, so no flag is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to refresh, so binding just clears the pending marker.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
