/*
 * Binds an order header row to an OrderHeaderViewModel. Four LiveData values, title, date,
 * discount and image, feed the text of textTitle and textSubtitle and the visibility of imageIcon,
 * buttonAction, textSubtitle and imageArrow through BindingAdapterKt adapters. setViewModel and
 * the change callbacks set bits in mDirtyFlags and request a rebind. executeBindings clears those
 * bits under the lock and refreshes only what they select. Bit 0x10 marks a new view model and
 * 0x20 a full invalidation.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ellenia.direto.utils.BindingAdapterKt;

public class OrderHeaderViewHolderBindingImpl extends OrderHeaderViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four guidelines are found by id, in slots 6 to 9. The root is slot 0 and the bound
     * views are slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineTop, 6);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineBottom, 7);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineLeft, 8);
        sViewsWithIds.put(com.ellenia.direto.R.id.guidelineRight, 9);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderHeaderViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderHeaderViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. textTitle is slot 1,
        // textSubtitle 2, imageIcon 3, buttonAction 4 and imageArrow 5.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.textTitle.setTag(null);
        this.imageIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonAction.setTag(null);
        this.imageArrow.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so the constructor's call
                // makes the first pass read all four values and set every bound view.
                mDirtyFlags = 0x20L;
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
        // Only id 1 is accepted, and other ids return false. A non-OrderHeaderViewModel value
        // throws at the cast.
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in 0x31, 0x32, 0x34 and 0x38. Replacing the view model therefore
            // re-registers all four slots, and a null one unregisters them and passes null to each
            // adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the registration calls: 0 title, 1 date, 2 discount, 3 image. Anything
        // else returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
            case 1 :
                return onChangeViewModelSubtitle(fieldId);
            case 2 :
                return onChangeViewModelDiscount(fieldId);
            case 3 :
                return onChangeViewModelImage(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(int fieldId) {
        // Only a whole-value change, field id 0, which is how LiveData updates arrive, sets the
        // title bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits atomically, so a change made during the pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<String> viewModelSubtitle = null;
        MutableLiveData<Boolean> viewModelDiscount = null;
        MutableLiveData<Boolean> viewModelImage = null;
        // Example: a discount change leaves 0x4, which matches only 0x34. Only the discount slot
        // is re-registered, and only the visibility of imageIcon, buttonAction and textSubtitle is
        // reapplied.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.title
                        if (viewModel != null) {
                            viewModelTitle = viewModel.title;
                        }
                        updateLiveDataRegistration(0, viewModelTitle);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.date
                        if (viewModel != null) {
                            // Slot 1 is fed by calling getDate() on each pass that matches 0x32.
                            // Whatever LiveData it returns becomes the observed one.
                            viewModelSubtitle = viewModel.getDate();
                        }
                        updateLiveDataRegistration(1, viewModelSubtitle);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.discount
                        if (viewModel != null) {
                            viewModelDiscount = viewModel.discount;
                        }
                        updateLiveDataRegistration(2, viewModelDiscount);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.image
                        if (viewModel != null) {
                            viewModelImage = viewModel.image;
                        }
                        updateLiveDataRegistration(3, viewModelImage);
                }
        }
        // textTitle shows the date and, below, textSubtitle shows the title field.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterKt.bindMutableText(this.textTitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapterKt.bindMutableNotBooleanVisibility(this.imageIcon, viewModelDiscount);
            BindingAdapterKt.bindMutableBooleanVisibility(this.buttonAction, viewModelDiscount);
            BindingAdapterKt.bindMutableNotBooleanVisibility(this.textSubtitle, viewModelDiscount);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapterKt.bindMutableBooleanVisibility(this.imageArrow, viewModelImage);
        }
        // textSubtitle is written under two masks, its visibility under 0x34 and its text under
        // 0x31. Either kind of change reaches it without redoing the other.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapterKt.bindMutableText(this.textSubtitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.discount
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
