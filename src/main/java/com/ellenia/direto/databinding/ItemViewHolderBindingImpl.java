/*
 * Binds an item row layout to an ItemViewModel. Four LiveData fields are observed in slots 0–3:
 * title, description, showIcon and detail. A change to one sets bit 1<<slot in dirtyFlags, 0x10
 * marks a new view model and 0x20 a full invalidate. executeBindings re-registers and applies only
 * the fields whose bit, or 0x10 or 0x20, is set. showIcon switches between an icon and a fallback
 * text, description fills or hides a text view, and title and detail set text.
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
import com.ellenia.direto.viewmodel.ItemViewModel;

public class ItemViewHolderBindingImpl extends ItemViewHolderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Guidelines and an image located by id take slots 6–10; slots 0–5 are the root and the views
     * that receive bindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.left, 6);
        viewIds.put(R.id.right, 7);
        viewIds.put(R.id.guidelineTop, 8);
        viewIds.put(R.id.guidelineBottom, 9);
        viewIds.put(com.facebook.login.R.id.image, 10);
    }

    private long dirtyFlags = -1L;

    public ItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private ItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's argument order differs from slot order: slot 4 goes first and
        // slot 1 last. A changed layout slot makes these casts fail at run time.
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[2], (Guideline) bindings[9], (Guideline) bindings[8], (ImageView) bindings[10], (TextView) bindings[5], (Guideline) bindings[6], (TextView) bindings[3], (Guideline) bindings[7], (TextView) bindings[1]);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        this.fallbackText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38), so the
            // next pass re-reads all four fields.
            dirtyFlags = 0x20L;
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
            this.setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is also inside every mask, so a new view model re-registers all four LiveData
            // and refreshes every bound view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to flag: 0 title to 0x1, 1 description to 0x2, 2 showIcon to 0x4, 3 detail to 0x8.
        // Only fieldId 0 counts as a change, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return markDirty1(fieldId);
            case 1:
                return markDirty2(fieldId);
            case 2:
                return markDirty4(fieldId);
            case 3:
                return markDirty8(fieldId);
        }
        return false;
    }

    private boolean markDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirty8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock; a change that arrives while binding sets a new bit
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start null and stay null when not re-read this pass. Their views are skipped
        // below, because the same mask guards both the read and the update.
        MutableLiveData<String> viewModelDetail = null;
        MutableLiveData<String> viewModelDescription = null;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<Boolean> viewModelShowIcon = null;
        ItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Keeps slot 0 observing the current title LiveData; with no view model, null is
                // registered and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelTitle);

            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                updateLiveDataRegistration(1, viewModelDescription);

            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelShowIcon = viewModel.showIcon;
                }
                updateLiveDataRegistration(2, viewModelShowIcon);

            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelDetail = viewModel.detail;
                }
                updateLiveDataRegistration(3, viewModelDetail);

            }
        }

        // Example: a showIcon change gives 0x4. Since 0x4 & 0x34 is non-zero, the icon and the
        // fallback text both update, while 0x4 & 0x31, 0x32 and 0x38 are 0 and the other views
        // stay as they are.
        if ((dirtyFlags & 0x34L) != 0) {
            // One value drives two views in opposite ways: the boolean adapter for the icon and
            // the negated one for the fallback text.
            BindingAdapterKt.bindMutableBooleanVisibility(this.iconImage, viewModelShowIcon);
            BindingAdapterKt.bindMutableNotBooleanVisibility(this.fallbackText, viewModelShowIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Description uses the text-or-hide adapter, while detail and title use plain
            // bindMutableText.
            BindingAdapterKt.bindMutableTextOrHide(this.descriptionText, viewModelDescription);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapterKt.bindMutableText(this.detailText, viewModelDetail);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapterKt.bindMutableText(this.titleText, viewModelTitle);
        }
    }
}
