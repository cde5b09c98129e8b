/*
 * Binds an OptionViewModel to an option row. Eight LiveData fields drive the texts, the checked
 * state shared by the check box and radio button, and the visibility of the group, check box and
 * radio button. The app's default color tints the icons and buttons. Each LiveData owns one dirty
 * bit, 0x1 through 0x80 in observer slot order, while 0x100 marks a new view model and 0x200 the
 * full refresh. Change callbacks and setViewModel set bits under the lock and request a rebind;
 * executeBindings consumes the bits, re-registers the observers it needs and updates only the
 * affected views.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.utils.AppSettings;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.OptionViewModel;

public class OptionViewHolderBindingImpl extends OptionViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 15 are the guidelines and the sub button, found by id. Slots 0 to 9 are the root
     * and the bound views, found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topGuideline, 10);
        sViewsWithIds.put(R.id.bottomGuideline, 11);
        sViewsWithIds.put(R.id.leftGuideline, 12);
        sViewsWithIds.put(R.id.rightGuideline, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(com.ellenia.filetDoChef.R.id.subButton, 15);
    }
    private final ConstraintLayout rootLayout;

    public OptionViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OptionViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (Group) bindings[9]
            , (TextView) bindings[6]
            , (Guideline) bindings[11]
            , (CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (Guideline) bindings[14]
            , (Guideline) bindings[12]
            , (TextView) bindings[5]
            , (RadioButton) bindings[2]
            , (ImageView) bindings[8]
            , (Guideline) bindings[13]
            , (Button) bindings[15]
            , (TextView) bindings[1]
            , (Guideline) bindings[10]
            );
        // Only views reached through binding tags have them cleared. The id-mapped guidelines and
        // subButton are left untouched.
        this.iconImageView.setTag(null);
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.radioButton.setTag(null);
        this.tintedImageView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the only bit that recolors, and it is part of every per-field mask from
                // 0x301 to 0x380. A full refresh therefore re-reads all eight LiveData and
                // reapplies the tint.
                mDirtyFlags = 0x200L;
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in each per-field mask but not in the tint check. A new view model
            // therefore rebinds every LiveData without reapplying the color.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of bindable property 1 before the rebind request, so observers of
        // this binding see the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. For example, slot 5 (radioButtonVisible) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked(fieldId);
            case 1 :
                return onChangeGroupVisible(fieldId);
            case 2 :
                return onChangeCheckBoxVisible(fieldId);
            case 3 :
                return onChangeTitle(fieldId);
            case 4 :
                return onChangeSubtitle(fieldId);
            case 5 :
                return onChangeRadioButtonVisible(fieldId);
            case 6 :
                return onChangeDescription(fieldId);
            case 7 :
                return onChangeCaption(fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(int fieldId) {
        // Only fieldId 0, the LiveData value, counts as a change; each handler below follows the
        // same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckBoxVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioButtonVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaption(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Taking and clearing the flags in one locked step keeps changes that arrive during
            // the bind for the next pass.
            mDirtyFlags = 0;
        }
        OptionViewModel viewModel = this.viewModel;
        int color = 0;
        // The color is read only on a full refresh. A view-model swap or a field change leaves the
        // tint as it was.
        if ((dirtyFlags & 0x200L) != 0) {
                color = AppSettings.getDefault().color;
        }
        MutableLiveData<Boolean> checked = null;
        MutableLiveData<Boolean> groupVisible = null;
        MutableLiveData<Boolean> checkBoxVisible = null;
        MutableLiveData<String> title = null;
        MutableLiveData<String> subtitle = null;
        MutableLiveData<Boolean> radioButtonVisible = null;
        MutableLiveData<String> description = null;
        MutableLiveData<String> caption = null;

        // 0x3ff is the union of all ten bits, so the whole registration block is skipped when no
        // bit is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is the field's own bit plus 0x100 and 0x200. For example, a title change
            // sets 0x8: 0x8 & 0x308 is nonzero while every other mask gives zero, so only the
            // title is re-registered and rebound.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        checked = viewModel.checked;
                    }
                    // With no view model, null is registered, which stops observing this slot, and
                    // null reaches the adapter below.
                    updateLiveDataRegistration(0, checked);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        groupVisible = viewModel.groupVisible;
                    }
                    updateLiveDataRegistration(1, groupVisible);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        checkBoxVisible = viewModel.checkBoxVisible;
                    }
                    updateLiveDataRegistration(2, checkBoxVisible);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        title = viewModel.title;
                    }
                    updateLiveDataRegistration(3, title);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        subtitle = viewModel.subtitle;
                    }
                    updateLiveDataRegistration(4, subtitle);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        radioButtonVisible = viewModel.radioButtonVisible;
                    }
                    updateLiveDataRegistration(5, radioButtonVisible);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        description = viewModel.description;
                    }
                    updateLiveDataRegistration(6, description);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        caption = viewModel.caption;
                    }
                    updateLiveDataRegistration(7, caption);
            }
        }
        // tint lists are only available from API 21
        if ((dirtyFlags & 0x200L) != 0 && getBuildSdkInt() >= 21) {
            // All four views get a color state list built from the one default color.
            this.iconImageView.setImageTintList(Converters.convertColorToColorStateList(color));
            this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(color));
            this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(color));
            this.tintedImageView.setImageTintList(Converters.convertColorToColorStateList(color));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Views are updated only after all registrations, each under the same mask that read
            // its LiveData.
            BindingAdapterKt.bindMutableBooleanVisibility(this.group, groupVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The adapter receives the LiveData itself, not its value, and receives null when no
            // view model is set.
            BindingAdapterKt.bindMutableText(this.titleText, title);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.checkBox, checkBoxVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // One checked LiveData feeds both the check box and the radio button, so both controls
            // carry the same checked state after a bind.
            BindingAdapterKt.bindMutableChecked(this.checkBox, checked);
            BindingAdapterKt.bindMutableChecked(this.radioButton, checked);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapterKt.bindMutableText(this.captionText, caption);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapterKt.bindMutableText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.radioButton, radioButtonVisible);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapterKt.bindMutableText(this.descriptionText, description);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x200 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
