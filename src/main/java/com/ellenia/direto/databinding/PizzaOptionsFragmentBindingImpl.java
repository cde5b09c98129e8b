/*
 * Binds the pizza options screen to a PizzaOptionsViewModel and drives the binding of its included
 * actions layout. The dirty bits are 0x1 for the included binding, 0x2 for the view model's color
 * LiveData, 0x4 for the view model and 0x8 for a full refresh. setViewModel, the change handlers
 * and invalidateAll set these bits and request a rebind, and executeBindings takes and clears them
 * under a lock. A full refresh also tints the shimmer icon and colors the tab indicator from
 * AppSettings, and every pass, whatever its bits, ends by executing the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on actionsWrapper, so the
 * two bindings stay in step.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.utils.AppSettings;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.OptionsViewModel;
import com.ellenia.direto.viewmodel.PizzaOptionsViewModel;
import com.ellenia.filetDoChef.R;

public class PizzaOptionsFragmentBindingImpl extends PizzaOptionsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes the actions_wrapper layout, and its binding goes into slot
        // 4 of the nine-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"actions_wrapper"},
            new int[] {4},
            new int[] {R.layout.actions_wrapper});
        sViewsWithIds = new SparseIntArray();
        // The header, the two tabs and the list have ids but no expressions, and they take slots 5
        // to 8.
        sViewsWithIds.put(com.ellenia.direto.R.id.header, 5);
        sViewsWithIds.put(R.id.flavorsTab, 6);
        sViewsWithIds.put(R.id.extrasTab, 7);
        sViewsWithIds.put(R.id.pizzaOptionsRecyclerView, 8);
    }

    private final ConstraintLayout rootLayout;

    public PizzaOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PizzaOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ActionsWrapperBinding) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (View) bindings[3]
            , (Toolbar) bindings[1]
            );
        // actionsWrapper is a binding, not a view, so it has no tag to clear here.
        this.shimmerIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabIndicator.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well means a full refresh reaches the actions
        // layout too.
        actionsWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (actionsWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((PizzaOptionsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(PizzaOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xe mask but not the 0x8 mask. A new view model therefore re-reads
            // color but does not redo the icon tint or the tab color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle.
        actionsWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionsWrapper(fieldId);
            case 1 :
                return onChangeViewModelColor(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 matches no mask in executeBindings. Its only effect is that a pass runs, and every
     * pass ends with executeBindingsOn(actionsWrapper).
     */
    private boolean onChangeActionsWrapper(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(int fieldId) {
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
        int appColor = 0;
        MutableLiveData<String> viewModelColor = null;
        OptionsViewModel viewModel = mViewModel;
        // Only a full refresh sets 0x8.
        long settingsDirtyFlags = dirtyFlags & 0x8L;

        if (settingsDirtyFlags != 0) {
                    // The color is read once per full refresh, so a later change in AppSettings
                    // shows only after the next invalidateAll.
                    appColor = AppSettings.getDefault().color;
        }
        // 0xe is 0x8 | 0x4 | 0x2: a full refresh, a new view model or a change to the color
        // LiveData.
        long colorDirtyFlags = dirtyFlags & 0xeL;
        if (colorDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelColor = viewModel.color;
                }
            updateLiveDataRegistration(1, viewModelColor);
        }
        if (settingsDirtyFlags != 0) {
                BindingAdapterKt.tintIcon(shimmerIcon, Integer.valueOf(getColorFromResource(shimmerIcon, R.color.shimmer_color)));
                // appColor stays 0 when the settings bit is clear, but it is used only under the
                // same condition that set it.
                ViewBindingAdapter.setBackground(tabIndicator, Converters.convertColorToDrawable(appColor));
        }
        if (colorDirtyFlags != 0) {
                // The toolbar update receives the view model's color LiveData, or null when no
                // view model is set.
                BindingAdapterKt.fadeToolbarTitle(toolbar, viewModelColor);
        }
        // This runs without a condition, even on a pass whose only dirty bit is 0x1.
        executeBindingsOn(actionsWrapper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
