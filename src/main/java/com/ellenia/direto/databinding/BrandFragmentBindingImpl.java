/*
 * Binds a brand screen layout to a BrandViewModel. Five LiveData fields of the view model drive a
 * scroll view's visibility, a title's text and three groups' visibility, and two buttons get click
 * listeners that call back into the view model. All state is one bit mask, dirtyFlags: 0x1 to 0x10
 * mark each observed LiveData as changed, 0x20 marks a new view model and 0x40 comes from
 * invalidateAll. executeBindings takes and clears the mask under the lock. It then re-reads and
 * re-registers only the LiveData whose bits are set, and updates the matching views under the same
 * masks.
 */
package com.ellenia.direto.databinding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellenia.direto.R;
import com.ellenia.direto.extensions.ViewExtensionsKt;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.BrandViewModel;
import com.ellenia.direto.viewmodel.PermissionRequestAction;

import kotlin.jvm.functions.Function0;

public class BrandFragmentBindingImpl extends BrandFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of views located by id to slots 8–15 of the bindings array. Slots 0–7
     * hold the root and the views that take bindings, whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Cached across rebinds; executeBindings creates it once and then only swaps the view model it
     * points at.
     */
    private OnClickListenerImpl permissionListener;

    static {
        viewIds.put(R.id.ask_for_location_content, 8);
        viewIds.put(com.ellenia.filetDoChef.R.id.logoImageView, 9);
        viewIds.put(com.ellenia.filetDoChef.R.id.textExplanation, 10);
        viewIds.put(com.ellenia.filetDoChef.R.id.textAsk, 11);
        viewIds.put(com.ellenia.filetDoChef.R.id.toolbar, 12);
        viewIds.put(com.ellenia.filetDoChef.R.id.storeRecyclerView, 13);
        viewIds.put(R.id.loading_view, 14);
        viewIds.put(R.id.loadingView, 15);
    }

    private OnClickListenerImpl1 confirmListener;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces the mask with 0x40.
     */
    private long dirtyFlags = -1L;

    public BrandFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has 16 slots; mapBindings walks root and fills an array of that size, using
        // viewIds for views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    private BrandFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position, so
        // changing the layout's slot order breaks these casts at run time.
        super(bindingComponent, root, (ScrollView) bindings[1], (ConstraintLayout) bindings[8], (Button) bindings[2], (Button) bindings[3], (ConstraintLayout) bindings[0], (Group) bindings[5], (TextView) bindings[4], (Group) bindings[7], (Group) bindings[6], (View) bindings[14], (ProgressBar) bindings[15], (ImageView) bindings[9], (RecyclerView) bindings[13], (TextView) bindings[11], (TextView) bindings[10], (Toolbar) bindings[12]);
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the root
        // view to this binding.
        this.scrollView.setTag(null);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.titleText.setTag(null);
        this.errorGroup.setTag(null);
        this.emptyGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x40 is inside every mask tested in
                // executeBindings, so the next pass re-reads all five LiveData and rebuilds both
                // listeners.
                dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1, the view model, is known; any other id leaves state unchanged and returns
        // false, and a wrong type for id 1 throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(BrandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also inside every mask in executeBindings, so a new view model re-registers
            // all five LiveData and reattaches both listeners.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 message, 1
        // askLocationVisibility, 2 messageVisibility, 3 loadingVisibility, 4 storesVisibility.
        // Each sets bit 1<<slot, and only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return markDirty1(fieldId);
            case 1 :
                return markDirty2(fieldId);
            case 2 :
                return markDirty4(fieldId);
            case 3 :
                return markDirty8(fieldId);
            case 4 :
                return markDirty16(fieldId);
        }
        return false;
    }
    /**
     * Returning true reports that a rebind is needed; any other fieldId leaves the mask untouched.
     */
    private boolean markDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty16(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
            // bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandViewModel viewModel = this.mViewModel;
        MutableLiveData<String> viewModelMessage;
        OnClickListenerImpl permissionListener;
        OnClickListenerImpl1 confirmListener;
        MutableLiveData<Integer> viewModelAskLocationVisibility;
        MutableLiveData<Integer> viewModelMessageVisibility;
        MutableLiveData<Integer> viewModelLoadingVisibility;
        MutableLiveData<Integer> viewModelStoresVisibility;

        // 0x7f is the union of all seven bits. With none set, every local is null and every view
        // update below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a message change gives dirtyFlags 0x01. Since 0x01 & 0x61 is non-zero,
            // message is re-read and re-registered. 0x01 & 0x60, 0x62, 0x64, 0x68 and 0x70 are all
            // 0, so only titleText is updated.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.message;
                } else {
                    viewModelMessage = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model is null. Later changes arrive through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelMessage);
            } else {
                viewModelMessage = null;
            }
            // With a null view model both listeners stay null, and the buttons are then given null
            // listeners below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                permissionListener = this.permissionListener;
                if (permissionListener == null) {
                    permissionListener = new OnClickListenerImpl();
                    this.permissionListener = permissionListener;
                }
                // The cached listener is changed in place, so the listener already on the button
                // now calls the newest view model.
                permissionListener.value = viewModel;
                if (viewModel == null) {
                    permissionListener = null;
                }
                confirmListener = this.confirmListener;
                if (confirmListener == null) {
                    confirmListener = new OnClickListenerImpl1();
                    this.confirmListener = confirmListener;
                }
                confirmListener.value = viewModel;
                if (viewModel == null) {
                    confirmListener = null;
                }
            } else {
                permissionListener = null;
                confirmListener = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelAskLocationVisibility = viewModel.askLocationVisibility;
                } else {
                    viewModelAskLocationVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelAskLocationVisibility);
            } else {
                viewModelAskLocationVisibility = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelMessageVisibility = viewModel.messageVisibility;
                } else {
                    viewModelMessageVisibility = null;
                }
                updateLiveDataRegistration(2, viewModelMessageVisibility);
            } else {
                viewModelMessageVisibility = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                } else {
                    viewModelLoadingVisibility = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingVisibility);
            } else {
                viewModelLoadingVisibility = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelStoresVisibility = viewModel.storesVisibility;
                } else {
                    viewModelStoresVisibility = null;
                }
                updateLiveDataRegistration(4, viewModelStoresVisibility);
            } else {
                viewModelStoresVisibility = null;
            }
        } else {
            viewModelStoresVisibility = null;
            viewModelMessage = null;
            permissionListener = null;
            viewModelMessageVisibility = null;
            viewModelLoadingVisibility = null;
            confirmListener = null;
            viewModelAskLocationVisibility = null;
        }

        // Each view is updated under the same mask that re-read its value, because locals that
        // were not re-read are null.
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.scrollView, viewModelAskLocationVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.secondaryButton.setOnClickListener(confirmListener);
            this.primaryButton.setOnClickListener(permissionListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.contentGroup, viewModelStoresVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapterKt.bindMutableText(this.titleText, viewModelMessage);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.errorGroup, viewModelMessageVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapterKt.bindMutableVisibility(this.emptyGroup, viewModelLoadingVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Set by executeBindings; the button holds this listener only while that view model is
         * non-null.
         */
        BrandViewModel value;
        @Override
        public void onClick(View arg0) {
            BrandViewModel value = this.value;
            // Marks location as disabled on the view model, then starts the load without location.
            value.locationDisabled = true;
            value.loadBrandInfoWithoutLocation();
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        BrandViewModel value;
        @Override
        public void onClick(View arg0) {
            BrandViewModel value = this.value;
            // The clicked view is used to find the hosting Activity through findActivity. Together
            // with the view model it also builds the PermissionRequestAction passed to the
            // permission request.
            value.askLocationPermission((Activity) ViewExtensionsKt.findActivity(arg0), new PermissionRequestAction(value, arg0));
        }
    }
}
