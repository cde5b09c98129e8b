/*
 * Binds an options header row to its view model: title and subtitle text follow the model's live
 * data, the subtitle's visibility follows hasFlavors, and the title colour comes from the app's
 * default settings. Pending work is kept as bits in mDirtyFlags: 0x1 title, 0x2 hasFlavors, 0x4
 * subtitle, 0x8 new view model and 0x10 full refresh. setViewModel, invalidateAll and the
 * live-data callbacks routed through onFieldChange set these bits. executeBindings later reads and
 * clears them and refreshes only the views they touch.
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
import com.ellenia.direto.utils.AppSettings;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.OptionsHeaderViewModel;

public class OptionsHeaderViewHolderBindingImpl extends OptionsHeaderViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 3 to 8 of the nine-slot
        // array built by mapBindings; slot 0 is the root, slot 1 the title and slot 2 the
        // subtitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.guidelineBottom, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.description, 7);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.iconMore, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public OptionsHeaderViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OptionsHeaderViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These tags only served mapBindings to locate the bound views, so they are reset to null
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 on its own passes
                // every mask in executeBindings, so everything, including the title colour, is
                // recomputed.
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
        // Id 1 is the viewModel variable; any other id is refused with false so the caller knows
        // it was not applied.
        if (1 == variableId) {
            setViewModel((OptionsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OptionsHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes executeBindings re-read all three live data fields from the new model and
            // move the registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 hasFlavors, 2
        // subtitle; an unknown slot changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
            case 1 :
                return onChangeViewModelHasFlavors(fieldId);
            case 2 :
                return onChangeViewModelSubtitle(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(int fieldId) {
        // Only fieldId 0 marks the title dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFlavors(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that lands while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionsHeaderViewModel viewModel = mViewModel;
        int titleColor = 0;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<Boolean> viewModelHasFlavors = null;
        MutableLiveData<String> viewModelSubtitle = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // The colour is read only on a full refresh; swapping the view model (0x8) leaves
                // the title colour as it was.
                titleColor = AppSettings.getDefault().color;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines 0x10, 0x8 and the title bit 0x1. Example: after setViewModel the flags
            // are 0x8, so this branch and the 0x1a and 0x1c branches all run, while a lone
            // subtitle change (0x4) reaches only 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    // With no view model this passes null, which drops whatever the slot was
                    // observing before.
                    updateLiveDataRegistration(0, viewModelTitle);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelHasFlavors = viewModel.hasFlavors;
                    }
                    updateLiveDataRegistration(1, viewModelHasFlavors);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.bindMutableText(this.subtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The subtitle takes its text and its visibility from two separate live data, and each
            // is redone only when its own bit or a model or full change is set.
            BindingAdapterKt.bindMutableBooleanVisibility(this.subtitle, viewModelHasFlavors);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.title.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapterKt.bindMutableText(this.title, viewModelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
