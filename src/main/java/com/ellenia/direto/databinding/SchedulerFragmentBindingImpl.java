/*
 * Binds the scheduler screen's layout to a SchedulerViewModel. Seven LiveData fields on the view
 * model drive the visibility of the content, progress and error views, the error text, and the
 * confirm button's tint, visibility and click handling. Changes are recorded as bits in
 * mDirtyFlags, either when a new view model is set or when an observed LiveData reports a change
 * through onFieldChange. executeBindings then reads and clears those bits and updates only the
 * views whose bits are set. Clicking the confirm button sends the selected date back to the
 * calling activity as its result and finishes it.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellenia.direto.extensions.CalendarExtensionsKt;
import com.ellenia.direto.extensions.ViewExtensionsKt;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.SchedulerViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;
import com.ellenia.filetDoChef.R;

public class SchedulerFragmentBindingImpl extends SchedulerFragmentBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings gets nothing to
     * inflate separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id through this table, each id mapped to its
     * slot in the bindings array. Slots 6 to 11 come from here; slots 0 to 5 are the root and the
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedulerToolbar, 6);
        sViewsWithIds.put(R.id.schedule_icon, 7);
        sViewsWithIds.put(com.ellenia.direto.R.id.schedule_description, 8);
        sViewsWithIds.put(R.id.schedule_date_recyclerview, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.schedule_hour_recyclerview, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Kept across rebinds: executeBindings only changes the view model this listener points at, so
     * the button keeps one listener object for its whole life.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public SchedulerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is the size of the bindings array: the root at slot 0, five bound views at 1 to 5
        // and six id-only views at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SchedulerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in that position, so the slot
        // numbers here, the id table above and the layout must stay in step or these casts fail.
        super(bindingComponent, root
            , (Group) bindings[5]
            , (View) bindings[10]
            , (TextView) bindings[2]
            , (Group) bindings[4]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[7]
            , (RoundCornersButton) bindings[3]
            , (Toolbar) bindings[6]
            );
        // The binding tags were only needed by mapBindings to locate these views, so they are
        // cleared once the views are held in fields.
        this.contentGroup.setTag(null);
        this.errorText.setTag(null);
        this.progressGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.schedulerConfirmButton.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x100 and
        // schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so this one bit makes every view be written.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any dirty bit remains, that is until executeBindings has
            // copied and cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted. Any other id returns false so the
        // caller knows it was not applied.
        if (1 == variableId) {
            setViewModel((SchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SchedulerViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass scheduled by requestRebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask, so a new view model makes all seven LiveData
            // be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, from 0
        // for loading up to 6 for confirmButtonState. This switch and those calls must keep the
        // same numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(fieldId);
            case 1 :
                return onChangeViewModelConfirmButtonValue(fieldId);
            case 2 :
                return onChangeViewModelProgressVisible(fieldId);
            case 3 :
                return onChangeViewModelErrorMessage(fieldId);
            case 4 :
                return onChangeViewModelContentVisible(fieldId);
            case 5 :
                return onChangeViewModelErrorVisible(fieldId);
            case 6 :
                return onChangeViewModelConfirmButtonState(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed. Only then is bit 0x1 set and
        // true returned, which schedules a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is the highest per-field bit; 0x80 is kept for a new view model and 0x100 for a full
     * rebind.
     */
    private boolean onChangeViewModelConfirmButtonState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchedulerViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelLoading;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener;
        MutableLiveData<Integer> viewModelConfirmButtonValue;
        MutableLiveData<Boolean> viewModelProgressVisible;
        MutableLiveData<String> viewModelErrorMessage;
        MutableLiveData<Boolean> viewModelContentVisible;
        MutableLiveData<Boolean> viewModelErrorVisible;
        MutableLiveData<Boolean> viewModelConfirmButtonState;

        // 0x1ff covers all nine bits in use. With none set, no LiveData is read and every local
        // stays null.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is one field bit plus 0x80 and 0x100. For example, a change to
            // errorMessage alone sets 0x8, which passes the 0x188 test but fails 0x181, so loading
            // is neither re-read nor rebound.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                // Registering under slot 0 replaces whatever was observed there before, so a new
                // view model moves the observation to its LiveData; with no view model, null is
                // passed and nothing is observed.
                updateLiveDataRegistration(0, viewModelLoading);
            } else {
                viewModelLoading = null;
            }
            // The listener is only prepared when a view model exists. Otherwise the local stays
            // null and the button's click handler is removed below.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // reuse the cached click listener and point it at the current view model
                viewModelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener;
                if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                }
                viewModelOnClickAndroidViewViewOnClickListener.value = viewModel;
                if (viewModel == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = null;
                }
            } else {
                viewModelOnClickAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmButtonValue = viewModel.confirmButtonValue;
                } else {
                    viewModelConfirmButtonValue = null;
                }
                updateLiveDataRegistration(1, viewModelConfirmButtonValue);
            } else {
                viewModelConfirmButtonValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.progressVisible;
                } else {
                    viewModelProgressVisible = null;
                }
                updateLiveDataRegistration(2, viewModelProgressVisible);
            } else {
                viewModelProgressVisible = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                } else {
                    viewModelErrorMessage = null;
                }
                updateLiveDataRegistration(3, viewModelErrorMessage);
            } else {
                viewModelErrorMessage = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.contentVisible;
                } else {
                    viewModelContentVisible = null;
                }
                updateLiveDataRegistration(4, viewModelContentVisible);
            } else {
                viewModelContentVisible = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.errorVisible;
                } else {
                    viewModelErrorVisible = null;
                }
                updateLiveDataRegistration(5, viewModelErrorVisible);
            } else {
                viewModelErrorVisible = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmButtonState = viewModel.confirmButtonState;
                } else {
                    viewModelConfirmButtonState = null;
                }
                updateLiveDataRegistration(6, viewModelConfirmButtonState);
            } else {
                viewModelConfirmButtonState = null;
            }
        } else {
            viewModelConfirmButtonState = null;
            viewModelLoading = null;
            viewModelOnClickAndroidViewViewOnClickListener = null;
            viewModelErrorMessage = null;
            viewModelContentVisible = null;
            viewModelConfirmButtonValue = null;
            viewModelProgressVisible = null;
            viewModelErrorVisible = null;
        }
        // Each view is written only when its own bit or the view-model or full-rebind bit is set,
        // using the same masks that chose which values were read above.
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.contentGroup, viewModelContentVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.errorText, viewModelErrorVisible);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // errorText takes its visibility from errorVisible and its text from errorMessage
            // under separate bits, so either can change alone.
            BindingAdapterKt.bindMutableText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.progressGroup, viewModelProgressVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.progressBar, viewModelLoading);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The confirm button's tint follows confirmButtonValue and its visibility follows
            // confirmButtonState, again under separate bits.
            BindingAdapterKt.bindMutableBackgroundTint(this.schedulerConfirmButton, viewModelConfirmButtonValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.schedulerConfirmButton, viewModelConfirmButtonState);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Only rewritten when the view model changed or everything is rebound, since field
            // changes never affect the listener.
            this.schedulerConfirmButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Reassigned by executeBindings whenever a view model is bound; the click reads whatever
         * model is stored here at click time.
         */
        SchedulerViewModel value;

        @Override
        public void onClick(View arg0) {
            SchedulerViewModel value = this.value;
            AppCompatActivity activity = ViewExtensionsKt.findActivity(arg0);
            // An activity that is not a FragmentActivity yields null here, and the click then does
            // nothing.
            FragmentActivity fragmentActivity = (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
            if (fragmentActivity != null) {
                // return the chosen schedule to the calling activity
                Intent intent = new Intent();
                // The selected date is sent as a string under the key resultSchedule, formatted by
                // formatIsoDateTime.
                intent.putExtra("resultSchedule", CalendarExtensionsKt.formatIsoDateTime(value.selectedDate));
                // -1 is Activity.RESULT_OK, so the caller receives a successful result with the
                // intent before this activity finishes.
                fragmentActivity.setResult(-1, intent);
                fragmentActivity.finish();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
