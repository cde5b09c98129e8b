/*
 * Binds one selectable property row of the options screen to an OptionsPropertyViewModel. Six live
 * data fields drive the title, description, count and error texts, plus the visibility of the
 * select button and the check container. The select button also gets a click listener that
 * forwards the property id to the parent options view model. Live-data callbacks reach
 * onFieldChange and set one bit each, setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings then reads and clears the bits and redoes only the work whose masks they hit.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.helpers.DrawableHelper;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel;
import com.ellenia.direto.viewmodel.OptionsViewModel;

public class OptionsPropertyViewHolderBindingImpl extends OptionsPropertyViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by id only fill slots 8 to 12 of the thirteen-slot array from mapBindings;
        // slots 1 to 7 are the tagged views whose tags the constructor clears, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.topGuideline, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.left, 11);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.mandatoryText, 12);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelSelectAndroidViewViewOnClickListener;

    public OptionsPropertyViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OptionsPropertyViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Guideline) bindings[9]
            , (Button) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (Guideline) bindings[11]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[12]
            , (Guideline) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (Guideline) bindings[8]
            );
        this.selectButton.setTag(null);
        this.checkIcon.setTag(null);
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.checkContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts the first bind, so the check icon tint and the texts are set before any view
        // model change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone satisfies every mask in executeBindings, so a full refresh also
                // redraws the check icon, which is the only work keyed to this bit alone.
                mDirtyFlags = 0x80L;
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
            setViewModel((OptionsPropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OptionsPropertyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1 to 0xe0) and of the listener mask 0xc0, so a
            // new model rebinds every view except the check icon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 count label, 1 selected, 2 title, 3
        // description, 4 selectable, 5 error; each slot sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountLabel(fieldId);
            case 1 :
                return onChangeViewModelSelected(fieldId);
            case 2 :
                return onChangeViewModelTitle(fieldId);
            case 3 :
                return onChangeViewModelDescription(fieldId);
            case 4 :
                return onChangeViewModelSelectable(fieldId);
            case 5 :
                return onChangeViewModelError(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountLabel(int fieldId) {
        // Example: a new count label value calls this with fieldId 0 and sets 0x1. executeBindings
        // then hits only the 0xc1 branches, re-registering slot 0 and resetting countText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets callbacks that fire mid-bind queue
            // a fresh pass rather than being overwritten.
            mDirtyFlags = 0;
        }
        OptionsPropertyViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSelectAndroidViewViewOnClickListener = null;
        // Each live-data local stays null unless its mask is hit, and the matching view step below
        // uses the same mask, so a skipped read never pushes null into a view.
        MutableLiveData<String> viewModelCountLabel = null;
        MutableLiveData<Boolean> viewModelSelected = null;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<String> viewModelDescription = null;
        MutableLiveData<Boolean> viewModelSelectable = null;
        MutableLiveData<String> viewModelError = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // When the model is null this is skipped, the local listener stays null, and the 0xc0
            // step below removes any click listener from the button.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    viewModelSelectAndroidViewViewOnClickListener = mViewModelSelectAndroidViewViewOnClickListener;
                    if (viewModelSelectAndroidViewViewOnClickListener == null) {
                        viewModelSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelSelectAndroidViewViewOnClickListener = viewModelSelectAndroidViewViewOnClickListener;
                    }
                    // Pointing the cached listener at the current model means clicks act on the
                    // model most recently bound to this row.
                    viewModelSelectAndroidViewViewOnClickListener.value = viewModel;
                    if (viewModel == null) {
                        viewModelSelectAndroidViewViewOnClickListener = null;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelCountLabel = viewModel.countLabel;
                    }
                    // When there is no model this passes null, which stops observing the old count
                    // label.
                    updateLiveDataRegistration(0, viewModelCountLabel);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelSelected = viewModel.selected;
                    }
                    updateLiveDataRegistration(1, viewModelSelected);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(3, viewModelDescription);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        viewModelSelectable = viewModel.selectable;
                    }
                    updateLiveDataRegistration(4, viewModelSelectable);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        viewModelError = viewModel.error;
                    }
                    updateLiveDataRegistration(5, viewModelError);
            }
        }

        // Select button visibility follows selectable and is redone on its own bit 0x10 or on a
        // model or full change.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.selectButton, viewModelSelectable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.selectButton.setOnClickListener(viewModelSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The icon's tinted background does not depend on the model, so it is built only on a
            // full refresh (0x80) from a fixed drawable and colour.
            ViewBindingAdapter.setBackground(this.checkIcon,
                    DrawableHelper.tint(getDrawableFromResource(this.checkIcon,
                    com.ellenia.filetDoChef.R.drawable.ic_check_circle_outline),
                    getColorFromResource(this.checkIcon, com.ellenia.filetDoChef.R.color.jadeGreen)));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapterKt.bindMutableText(this.countText, viewModelCountLabel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapterKt.bindMutableText(this.descriptionText, viewModelDescription);
        }
        // The check container shows or hides with the selected flag.
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.checkContainer, viewModelSelected);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapterKt.bindMutableText(this.errorText, viewModelError);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapterKt.bindMutableText(this.title, viewModelTitle);
        }
    }
    /**
     * Static and holding its model in a plain field, so the binding can keep one instance and
     * retarget it on each model change.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        OptionsPropertyViewModel value;
        @Override
        public void onClick(View arg0) {
            OptionsPropertyViewModel viewModel = this.value;
            OptionsViewModel optionsViewModel = viewModel.optionsViewModel;
            // selecting is forwarded to the owning options screen, if any
            if (optionsViewModel != null) {
                // The property's data id identifies the clicked row to the parent, which receives
                // it through propertyClicks.send.
                String id = viewModel.property.data.id;
                optionsViewModel.propertyClicks.send(id);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
