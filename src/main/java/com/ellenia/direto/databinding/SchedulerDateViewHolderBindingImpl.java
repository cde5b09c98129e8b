/*
 * Binds a scheduler date row to a SchedulerDateViewModel: monthText fills the title, weekdayText
 * fills the subtitle, and a tap on the icon toggles the date's selection. The dirty bits are 0x1
 * for monthText, 0x2 for weekdayText, 0x4 for the view model and 0x8 for a full refresh.
 * setViewModel, the change handlers and invalidateAll set these bits and request a rebind, and
 * executeBindings takes and clears them under a lock. The icon's click listener is a single reused
 * OnClickListenerImpl, and each pass that touches it points its value at the current view model.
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
import com.ellenia.direto.holders.viewmodel.SchedulerDateViewModel;
import com.ellenia.direto.utils.BindingAdapterKt;

public class SchedulerDateViewHolderBindingImpl extends SchedulerDateViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guidelines have ids but no expressions, and they take slots 4 to 7.
        sViewsWithIds.put(R.id.guidelineBottom, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineTop, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The listener is cached so that rebinding does not allocate a new one. It is created on the
     * first pass that has a non-null view model.
     */
    private SchedulerDateViewHolderBindingImpl.OnClickListenerImpl mViewModelScheduleDateClickListener;

    public SchedulerDateViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SchedulerDateViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices follow sViewsWithIds. guidelineLeft is slot 6 and guidelineRight is
        // slot 5, so they appear reversed here.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks, so a full refresh redoes the title, the subtitle
                // and the listener.
                mDirtyFlags = 0x8L;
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
                setViewModel((SchedulerDateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(SchedulerDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new view model refreshes both texts and
            // the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is monthText and slot 1 is weekdayText, matching the registrations in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMonthText(fieldId);
            case 1 :
                return onChangeViewModelWeekdayText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMonthText(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit and returns true so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekdayText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        SchedulerDateViewModel viewModel = mViewModel;
        OnClickListenerImpl clickListener = null;
        MutableLiveData<String> viewModelMonthText = null;
        MutableLiveData<String> viewModelWeekdayText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only weekdayText changes, dirtyFlags is 0x2. Mask 0xe matches, while 0xd
            // and 0xc do not, so only the subtitle is refreshed and the listener is left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelMonthText = viewModel.monthText;
                    }
                updateLiveDataRegistration(0, viewModelMonthText);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelWeekdayText = viewModel.weekdayText;
                    }
                updateLiveDataRegistration(1, viewModelWeekdayText);
            }
            // With a null view model this block is skipped and clickListener stays null, so the
            // icon's listener is then set to null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                OnClickListenerImpl listener = mViewModelScheduleDateClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mViewModelScheduleDateClickListener = listener;
                }
                // Because the instance is shared, clicks after this pass reach the newly bound
                // view model.
                listener.value = viewModel;
                if (viewModel != null) {
                    clickListener = listener;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapterKt.fadeText(titleText, viewModelMonthText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            icon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapterKt.fadeText(subtitleText, viewModelWeekdayText);
        }
    }
    /**
     * This handler reads scheduleDate and scheduler from the view model held in value, which only
     * executeBindings assigns.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        SchedulerDateViewModel value;

        // Toggles the date's selection and reports it to the listener
        @Override
        public void onClick(View arg0) {
            // A local copy makes both statements below work on the same view model, even if value
            // is reassigned during the call.
            SchedulerDateViewModel value = this.value;
            // The flag on scheduleDate is flipped first, so the scheduler receives the new state.
            value.scheduleDate.setSelected(!value.scheduleDate.isSelected());
            value.scheduler.selectDay(value.scheduleDate.isSelected(), value.scheduleDate.getAvailableDay());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
