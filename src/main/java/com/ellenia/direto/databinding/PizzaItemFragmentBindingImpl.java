/*
 * Connects the pizza item screen's views to a PizzaItemsViewModel, fading text and visibility in
 * as its LiveData values change. The constructor finds the views once with mapBindings and then
 * calls invalidateAll, so the first binding pass touches every bound view. setViewModel, the
 * onChange handlers and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and clears them under the same lock, then refreshes only
 * the views whose bits are set. Bits 0x1 to 0x20 stand for the six LiveData fields, 0x40 for the
 * view model and 0x80 for a full refresh.
 */
package com.ellenia.direto.databinding;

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
import android.widget.TextView;

import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.PizzaItemsViewModel;
import com.ellenia.filetDoChef.R;

public class PizzaItemFragmentBindingImpl extends PizzaItemFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array.
     * Slots 1 to 7 hold the bound views and slot 0 holds the root, so these views start at 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.flavorsTab, 9);
        sViewsWithIds.put(R.id.extrasTab, 10);
        sViewsWithIds.put(R.id.tabIndicator, 11);
        sViewsWithIds.put(R.id.nextStepButton, 12);
        sViewsWithIds.put(com.ellenia.direto.R.id.emptyBackground, 13);
        sViewsWithIds.put(com.ellenia.direto.R.id.imageEmptyView, 14);
        sViewsWithIds.put(com.ellenia.direto.R.id.emptyViewText, 15);
        sViewsWithIds.put(R.id.pizzaItemRecyclerView, 16);
    }

    /**
     * This is the root ConstraintLayout from slot 0. It is kept here because the parent class has
     * no field for it.
     */
    private final ConstraintLayout rootLayout2;

    public PizzaItemFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one more than the highest slot used, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PizzaItemFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds or with the layout's tags. A wrong index
        // gives a ClassCastException or hands the wrong view to a field.
        super(bindingComponent, root
            , (Group) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[13]
            , (Group) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (View) bindings[8]
            , (Button) bindings[12]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[5]
            , (View) bindings[11]
            , (Toolbar) bindings[1]
            );
        // Clearing the tags that mapBindings read leaves each bound view's tag free for other
        // code.
        this.emptyGroup.setTag(null);
        this.titleText.setTag(null);
        this.listGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Every mask in executeBindings includes 0x80, so the first pass refreshes all seven bound
        // views and registers all six observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them in. 0x80 alone forces every update,
                // including the leftIcon tint, which no other bit triggers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work it has not yet done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable this binding accepts, and any other id returns false. The
            // object is cast without a check, so passing another type for id 1 throws
            // ClassCastException.
            if (1 == variableId) {
                setViewModel((PizzaItemsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(PizzaItemsViewModel ViewModel) {
        // Bit 0x40 is part of every LiveData mask. A new view model therefore makes the next pass
        // re-read all six fields and move each observer slot to the new LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so slot n here must name the same field as slot n there. Returning true lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
            case 2 :
                return onChangeViewModelListText(fieldId);
            case 3 :
                return onChangeViewModelRootVisible(fieldId);
            case 4 :
                return onChangeViewModelShowList(fieldId);
            case 5 :
                return onChangeViewModelPizzaName(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the flag; any other id
        // returns false. Bit 0x1 is then picked up by mask 0xc1 in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(int fieldId) {
        // Works the same way for the title LiveData, through bit 0x2 and mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPizzaName(int fieldId) {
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
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are updating sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PizzaItemsViewModel viewModel = mViewModel;
        // Each local stays null when its bit is clear. It is read only under the same mask that
        // could have filled it.
        MutableLiveData<Boolean> viewModelEmptyVisible = null;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<String> viewModelListText = null;
        MutableLiveData<Boolean> viewModelRootVisible = null;
        MutableLiveData<Boolean> viewModelShowList = null;
        MutableLiveData<String> viewModelPizzaName = null;

        // 0xff covers all eight bits, so with no bits set the whole lookup is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: if only the title changed, dirtyFlags is 0x2. Then 0xc2 & 0x2 is nonzero
            // and the title is re-read, while 0xc1 & 0x2 is 0, so emptyVisible is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // With a null view model the local stays null, and null is what both the
                    // registration and the view update below receive.
                    if (viewModel != null) {
                        viewModelEmptyVisible = viewModel.emptyVisible;
                    }
                updateLiveDataRegistration(0, viewModelEmptyVisible);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                updateLiveDataRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelListText = viewModel.listText;
                    }
                updateLiveDataRegistration(2, viewModelListText);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelRootVisible = viewModel.rootVisible;
                    }
                updateLiveDataRegistration(3, viewModelRootVisible);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        viewModelShowList = viewModel.showList;
                    }
                updateLiveDataRegistration(4, viewModelShowList);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        viewModelPizzaName = viewModel.pizzaName;
                    }
                updateLiveDataRegistration(5, viewModelPizzaName);
            }
        }
        // View updates run after all the registrations, and each uses the same mask as the lookup
        // that filled its local.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapterKt.goneWithFade(emptyGroup, viewModelRootVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapterKt.fadeText(titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapterKt.goneWithFade(listGroup, viewModelShowList);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapterKt.goneWithFade(rootLayout, viewModelEmptyVisible);
        }
        // The icon tint comes only from a color resource, so it is applied on a full refresh
        // (0x80) and not on view model or LiveData changes.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapterKt.tintIcon(leftIcon, Integer.valueOf(getColorFromResource(leftIcon, R.color.shimmer_color)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapterKt.fadeText(emptyText, viewModelListText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The toolbar title follows pizzaName, slot 5, through mask 0xe0.
            BindingAdapterKt.fadeToolbarTitle(toolbar, viewModelPizzaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
