/*
 * Binds a NearestStoreViewModel to the nearest-store row by giving the GPS button a click
 * listener. The listener logs an analytics event and asks the model's BrandViewModel to find the
 * nearest store. setViewModel sets bit 0x1 and invalidateAll sets 0x2; each then requests a
 * rebind. executeBindings installs a reused listener pointing at the current model, or clears the
 * listener when the model is null. No LiveData is observed, so onFieldChange returns false for
 * every call.
 */
package com.ellenia.direto.databinding;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.extensions.AnalyticsExtensionsKt;
import com.ellenia.direto.extensions.ViewExtensionsKt;
import com.ellenia.direto.holders.viewmodel.NearestStoreViewModel;
import com.ellenia.direto.viewmodel.BrandViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

public class NearestStoreViewHolderBindingImpl extends NearestStoreViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the label is found by id, in slot 2. The root in slot 0 and the button in slot 1 are
     * found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.findNearestStoreLabel, 2);
    }
    /**
     * Kept between binds, so the same listener object is reused and only its value changes when
     * the view model does.
     */
    private OnClickListenerImpl mViewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener;

    public NearestStoreViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NearestStoreViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (RoundCornersButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.enableGpsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so the first pass
                // installs or clears the listener.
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
            setViewModel((NearestStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NearestStoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. Both bits lead to the same listener update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent
            // setViewModel for the next pass.
            mDirtyFlags = 0;
        }
        NearestStoreViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener = null;

        // With no view model this block is skipped and the local stays null. The call below then
        // removes any click listener from the button.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                OnClickListenerImpl listener = mViewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mViewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener = listener;
                }
                // Pointing the cached listener at the new model makes clicks act on the row's
                // current data, even though the listener object is reused.
                listener.value = viewModel;
                if (viewModel != null) {
                    viewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener = listener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for any dirty bit, passing either the listener or null.
            this.enableGpsButton.setOnClickListener(viewModelEnableGpsOnClickAndroidxDatabindingAdapterViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads value at click time, so a later bind that changes value redirects clicks without
     * replacing the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        NearestStoreViewModel value;

        @Override
        public void onClick(View arg0) {
            NearestStoreViewModel value = this.value;
            // The event is logged before the brand check, so a click is recorded even when no
            // BrandViewModel is attached.
            AnalyticsExtensionsKt.logEvent(AnalyticsExtensionsKt.getGa3(), "brand", "enable_gps");
            BrandViewModel brandViewModel = value.brandViewModel;
            if (brandViewModel != null) {
                // The activity is found from the clicked view and cast to Activity for
                // findNearestStore.
                brandViewModel.findNearestStore((Activity) ViewExtensionsKt.findActivity(arg0));
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
