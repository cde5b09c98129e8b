/*
 * Binds an OrderPromotionsViewModel to a promotion row, where four LiveData fields on the view
 * model drive two texts and two visibilities. The data binding runtime finds the views through
 * mapBindings. setViewModel, or a change in any observed LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits, re-registers only the
 * LiveData whose bits are set and calls the BindingAdapterKt helpers only for the matching views.
 * Bits 0x1, 0x2, 0x4 and 0x8 stand for styledDescription, barVisible, description and
 * progressVisible, 0x10 for a new view model and 0x20 for a full refresh.
 */
package com.ellenia.direto.databinding;

import android.view.View;

import com.ellenia.direto.R;

public class OrderPromotionsViewHolderBindingImpl extends OrderPromotionsViewHolderBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 4 to 8 are found by id, while slots
     * 0 to 3 are the root and the three bound views, which are reached without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guidelineBottom, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.loyalty_title, 8);
    }

    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public OrderPromotionsViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8; every index read in the
        // private constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderPromotionsViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot index has to stay paired with the matching
        // superclass parameter; a swap would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[4]
            , (com.ellenia.direto.widgets.DeliveryTextView) bindings[2]
            , (com.ellenia.direto.widgets.DeliveryTextView) bindings[3]
            , (com.ellenia.direto.widgets.DoubleProgressBar) bindings[1]
            , (com.ellenia.direto.widgets.DeliveryTextView) bindings[8]
            );
        // Clears the tags on the three bound views once they are mapped, so their tag is free for
        // other use.
        this.textPromotionTitle.setTag(null);
        this.textPromotionDescription.setTag(null);
        this.progressPromotion.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20, so the first pass refreshes
        // every bound view even before a view model is set.
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so one call
     * refreshes all four views; it overwrites pending bits instead of OR-ing because it covers
     * them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work; the read sits under the same lock that
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, the same id setViewModel passes to notifyPropertyChanged;
     * any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so a new view model, including null, re-reads and re-registers
     * all four LiveData fields on the next pass; with null each registration gets null and each
     * adapter is handed null.
     */
    @Override
    public final void setViewModel(com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 styledDescription, 1
     * barVisible, 2 description, 3 progressVisible. A true result asks the runtime to rebind, and
     * an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStyledDescription(fieldId);
            case 1 :
                return onChangeViewModelBarVisible(fieldId);
            case 2 :
                return onChangeViewModelDescription(fieldId);
            case 3 :
                return onChangeViewModelProgressVisible(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false and triggers no rebind. The three
     * helpers below follow the same rule for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelStyledDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives during this pass sets
     * a fresh bit for the next pass instead of being wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<android.text.SpannableString> viewModelStyledDescription = null;
        com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBarVisible = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisible = null;

        // 0x3f is the union of all six bits, so the read-and-register block runs if anything at
        // all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only description changed, dirtyFlags is 0x4; then 0x4 & 0x31 and 0x4 &
            // 0x32 are 0 and 0x4 & 0x38 is 0, while 0x4 & 0x34 is 0x4, so only description is
            // re-read and re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.styledDescription
                        viewModelStyledDescription = viewModel.styledDescription;
                    }
                    // Registering slot 0 with the current LiveData, or null when there is no view
                    // model, moves the observer to the new object, so a stale view model stops
                    // driving this row.
                    updateLiveDataRegistration(0, viewModelStyledDescription);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barVisible
                        viewModelBarVisible = viewModel.barVisible;
                    }
                    updateLiveDataRegistration(1, viewModelBarVisible);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(2, viewModelDescription);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.progressVisible;
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisible);
            }
        }
        // Uses the same masks as the read block, so each adapter only runs when the value it gets
        // was read in this pass; otherwise the local would still be null.
        if ((dirtyFlags & 0x34L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableText(this.textPromotionTitle, viewModelDescription);
        }
        // styledDescription is passed as a SpannableString LiveData, so styling set on the spans
        // reaches the description view.
        if ((dirtyFlags & 0x31L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableSpannableText(this.textPromotionDescription, viewModelStyledDescription);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.ellenia.direto.utils.BindingAdapterKt.bindMutableBooleanVisibility(this.textPromotionDescription, viewModelProgressVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // barVisible drives the visibility of the DoubleProgressBar through a Boolean
            // LiveData.
            com.ellenia.direto.utils.BindingAdapterKt.bindMutableBooleanVisibility(this.progressPromotion, viewModelBarVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
