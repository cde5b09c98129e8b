/*
 * Binds a store list row to a StoreViewModel, copying six LiveData fields into the row's views and
 * making the whole row clickable. The store name goes to titleText, the distance text and one
 * visibility value go to priceText, another visibility goes to stateGroup, the address goes to
 * subtitleText and the hours go to addressText. Bits 0x1 to 0x20 track those LiveData, 0x40 a new
 * view model and 0x80 a full rebind. onFieldChange and setViewModel raise these bits, and
 * executeBindings clears and applies them. A click on the row logs an event and selects the store
 * on the model's BrandViewModel.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.extensions.AnalyticsExtensionsKt;
import com.ellenia.direto.holders.viewmodel.StoreViewModel;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.BrandViewModel;
import com.ellenia.direto.widgets.DeliveryTextView;
import com.ellenia.direto.widgets.RoundCornersImageView;
import com.ellenia.filetDoChef.R;

public class StoreViewHolderBindingImpl extends StoreViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo image and distance icon carry no bindings and are found by id into slots 6 and
        // 7.
        sViewsWithIds.put(R.id.logo_image, 6);
        sViewsWithIds.put(R.id.distanceIcon, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Kept between binds; executeBindings only points it at the current view model.
     */
    private OnClickListenerImpl mStoreViewModelOnClickAndroidViewViewOnClickListener;

    public StoreViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, five bound views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoreViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters, not the layout: titleText is slot
        // 1 while addressText is slot 2, and the casts must keep matching.
        super(bindingComponent, root
            , (DeliveryTextView) bindings[1]
            , (TextView) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (RoundCornersImageView) bindings[6]
            , (DeliveryTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.stateGroup.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and is present in every mask tested in
                // executeBindings.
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
            setViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(StoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 sits in every per-field mask, so a new model makes all six LiveData be re-read
            // and re-registered and also refreshes the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots given to updateLiveDataRegistration in executeBindings; the
        // two must keep the same numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDistance(fieldId);
            case 1 :
                return onChangeViewModelIsFavoriteVisible(fieldId);
            case 2 :
                return onChangeViewModelVisibility(fieldId);
            case 3 :
                return onChangeViewModelStoreName(fieldId);
            case 4 :
                return onChangeViewModelStoreAddress(fieldId);
            case 5 :
                return onChangeViewModelStoreHours(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDistance(int fieldId) {
        // Only a whole-value change (fieldId 0) sets a bit and schedules a rebind; the other five
        // handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavoriteVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreHours(int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        MutableLiveData<String> viewModelDistance;
        MutableLiveData<Integer> viewModelIsFavoriteVisible;
        MutableLiveData<Integer> viewModelVisibility;
        MutableLiveData<String> viewModelStoreName;
        MutableLiveData<String> viewModelStoreAddress;
        MutableLiveData<String> viewModelStoreHours;

        // 0xff covers all bits in use. With none set, every local is null and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is one field bit plus 0x40 and 0x80. For example, a storeHours change sets
            // 0x20, which passes only the 0xe0 test, so addressText alone is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelDistance = viewModel.distance;
                } else {
                    viewModelDistance = null;
                }
                // When the model is null this passes null, which stops observing the previous
                // model's distance.
                updateLiveDataRegistration(0, viewModelDistance);
            } else {
                viewModelDistance = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelIsFavoriteVisible = viewModel.isFavoriteVisible;
                } else {
                    viewModelIsFavoriteVisible = null;
                }
                updateLiveDataRegistration(1, viewModelIsFavoriteVisible);
            } else {
                viewModelIsFavoriteVisible = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = viewModel.visibility;
                } else {
                    viewModelVisibility = null;
                }
                updateLiveDataRegistration(2, viewModelVisibility);
            } else {
                viewModelVisibility = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelStoreName = viewModel.storeName;
                } else {
                    viewModelStoreName = null;
                }
                updateLiveDataRegistration(3, viewModelStoreName);
            } else {
                viewModelStoreName = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelStoreAddress = viewModel.storeAddress;
                } else {
                    viewModelStoreAddress = null;
                }
                updateLiveDataRegistration(4, viewModelStoreAddress);
            } else {
                viewModelStoreAddress = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelStoreHours = viewModel.storeHours;
                } else {
                    viewModelStoreHours = null;
                }
                updateLiveDataRegistration(5, viewModelStoreHours);
            } else {
                viewModelStoreHours = null;
            }
            // With no view model the local listener keeps its null starting value, so the root's
            // click handler is removed below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // reuse the cached click listener and point it at the current view model
                OnClickListenerImpl listener = mStoreViewModelOnClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mStoreViewModelOnClickAndroidViewViewOnClickListener = listener;
                }
                listener.value = viewModel;
                if (viewModel != null) {
                    viewModelOnClickAndroidViewViewOnClickListener = listener;
                }
            }
        } else {
            viewModelOnClickAndroidViewViewOnClickListener = null;
            viewModelDistance = null;
            viewModelIsFavoriteVisible = null;
            viewModelVisibility = null;
            viewModelStoreName = null;
            viewModelStoreAddress = null;
            viewModelStoreHours = null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapterKt.bindMutableText(this.titleText, viewModelStoreName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // priceText gets its text from distance and its visibility from isFavoriteVisible,
            // under separate bits, so either can change alone.
            BindingAdapterKt.bindMutableText(this.priceText, viewModelDistance);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.priceText, viewModelIsFavoriteVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Both visibility fields are Integer LiveData and go through bindMutableVisibility
            // rather than the Boolean-based adapter.
            BindingAdapterKt.bindMutableVisibility(this.stateGroup, viewModelVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapterKt.bindMutableText(this.subtitleText, viewModelStoreAddress);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The listener is set on the root layout, so a tap anywhere on the row triggers it.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapterKt.bindMutableText(this.addressText, viewModelStoreHours);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Reassigned by executeBindings for each bound view model; the click reads it at click
         * time.
         */
        StoreViewModel value;

        @Override
        public void onClick(View arg0) {
            StoreViewModel value = this.value;
            // Nothing happens unless both the store and the brand view model are set.
            Store store = value.store;
            if (store != null) {
                BrandViewModel brandViewModel = value.brandViewModel;
                if (brandViewModel != null) {
                    // The event is logged with the fixed strings brand and list_select_store,
                    // through the object returned by getGa3, before the store is selected.
                    AnalyticsExtensionsKt.logEvent(AnalyticsExtensionsKt.getGa3(), "brand", "list_select_store");
                    brandViewModel.selectStore(store);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
