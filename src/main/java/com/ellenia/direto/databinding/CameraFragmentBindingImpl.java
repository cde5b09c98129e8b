/*
 * Connects the camera layout to CameraFragmentBinding. mapBindings fills five slots from the root,
 * the constructor hands four views to the base and keeps the root ConstraintLayout. The view model
 * is stored but no view reads it, so executeBindings only clears the dirty mask and onFieldChange
 * reports no change.
 */
package com.ellenia.direto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellenia.direto.viewmodel.CameraViewModel;
import com.ellenia.filetDoChef.R;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of the preview, card, top and bottom views to slots 1–4; slot 0 is the
     * root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.camera_preview, 1);
        viewIds.put(com.ellenia.direto.R.id.card, 2);
        viewIds.put(com.ellenia.direto.R.id.top_view, 3);
        viewIds.put(com.ellenia.direto.R.id.bottom_view, 4);
    }

    private long dirtyFlags = -1L;

    public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: bottom view is slot 4,
        // preview frame 1, card 2, top view 3.
        super(bindingComponent, root, (ImageView) bindings[4], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. Any non-zero mask makes hasPendingBindings return true
            // until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (CameraViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CameraViewModel viewModel) {
        // Only stores the reference; it sets no flag and requests no rebind, since no bound view
        // reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
