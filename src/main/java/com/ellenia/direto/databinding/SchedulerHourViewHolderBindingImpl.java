/*
 * Binds one hour row to a SchedulerHourViewModel: the row shows the model's hourText LiveData, and
 * clicking the selection icon toggles the hour. Bit 0x1 tracks hourText, 0x2 a new view model and
 * 0x4 a full rebind. setViewModel and onFieldChange raise these bits, and executeBindings clears
 * and applies them. The click handler flips the hour's selected flag and reports the new state and
 * the hour's time to the model's scheduler.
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
import com.ellenia.direto.holders.viewmodel.SchedulerHourViewModel;
import com.ellenia.direto.utils.BindingAdapterKt;

public class SchedulerHourViewHolderBindingImpl extends SchedulerHourViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four guidelines carry no bindings and are found by id into slots 3 to 6. Slots 1 and
        // 2 hold the tagged icon and text view, and slot 0 holds the root.
        sViewsWithIds.put(R.id.guidelineBottom, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Kept between binds and pointed at each new view model instead of being recreated.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public SchedulerHourViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, two bound views and four guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SchedulerHourViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Guideline) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectIcon.setTag(null);
        this.hourText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and falls inside both the 0x6 and 0x7 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
            setViewModel((SchedulerHourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SchedulerHourViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside both masks in executeBindings, so a new model updates both the
            // listener and the hour text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers hourText there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHourText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        SchedulerHourViewModel viewModel = mViewModel;
        // Any of the three bits means hourText is re-read. For example, an hourText change alone
        // (0x1) rewrites the text but fails the 0x6 test, so the click listener is left as it was.
        long boundFlags = dirtyFlags & 0x7L;
        MutableLiveData<String> viewModelHourText = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if (boundFlags != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // reuse the cached click listener and point it at the current view model
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                }
                viewModelOnClickAndroidViewViewOnClickListener.value = viewModel;
                if (viewModel == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = null;
                }
            } else {
                viewModelOnClickAndroidViewViewOnClickListener = null;
            }
            if (viewModel != null) {
                viewModelHourText = viewModel.hourText;
            }
            // Called with null when there is no view model, which stops observing any earlier
            // model's hourText.
            updateLiveDataRegistration(0, viewModelHourText);
        } else {
            viewModelHourText = null;
        }
        // The listener is set on selectIcon, the cell that spans the row.
        if ((dirtyFlags & 0x6L) != 0) {
            this.selectIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if (boundFlags != 0) {
            BindingAdapterKt.bindMutableText(this.hourText, viewModelHourText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set by executeBindings; the same instance serves every later view model bound to this
         * row.
         */
        SchedulerHourViewModel value;

        @Override
        public void onClick(View arg0) {
            // The model is read from the field at click time, so the handler acts on the most
            // recently bound view model.
            SchedulerHourViewModel value = this.value;
            // toggle the hour's selection and notify the listener
            value.scheduleHour.setSelected(!value.scheduleHour.isSelected());
            // The flag is flipped first, so the scheduler receives the new value, not the old one.
            value.scheduler.selectHour(value.scheduleHour.isSelected(), value.scheduleHour.getTime());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
