/*
 * Binds the search row's views to a PizzaItemSearchViewModel. One categories flag drives faded
 * visibility on both the search bar and the categories layout, and fixed drawables and tints are
 * set on the buttons and the search icon. Changes set bits in mDirtyFlags: 0x1 for the
 * categoriesVisible LiveData, 0x2 for the view model and 0x4 for a full refresh. Each change then
 * requests a rebind, and executeBindings takes and clears the bits under a lock before applying
 * only the affected updates. The constructor ends with invalidateAll, so the first pass sets the
 * drawables and registers the observer.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import com.ellenia.direto.helpers.DrawableHelper;
import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.PizzaItemSearchViewModel;
import com.ellenia.filetDoChef.R;

public class PizzaItemSearchViewHolderBindingImpl extends PizzaItemSearchViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.categoriesSpinner, 7);
        sViewsWithIds.put(R.id.categoriesGroup, 8);
        // The spinner, the group and the search field have ids but no expressions. Their slots 7
        // to 9 come after the root at 0 and the six bound views at 1 to 6.
        sViewsWithIds.put(R.id.search, 9);
    }

    private final FrameLayout rootLayout;

    public PizzaItemSearchViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, six bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PizzaItemSearchViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (Group) bindings[8]
            , (ImageView) bindings[2]
            , (Spinner) bindings[7]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[3]
            );
        // Only views located by their layout tags are cleared here. The three id-only views are
        // left as they are.
        this.backButton.setTag(null);
        this.searchIcon.setTag(null);
        this.clearButton.setTag(null);
        this.searchBar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoriesLayout.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask and is the only bit that opens the drawable block.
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
            // Id 1 is the only variable accepted; other ids return false and change nothing.
            if (1 == variableId) {
                setViewModel((PizzaItemSearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(PizzaItemSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within the 0x7 mask, so a new view model re-reads categoriesVisible on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoriesVisible(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1 and returns true so a rebind
     * follows.
     */
    private boolean onChangeViewModelCategoriesVisible(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelCategoriesVisible = null;
        PizzaItemSearchViewModel viewModel = mViewModel;
        // 0x7 covers every bit this binding uses, so any change at all re-reads categoriesVisible
        // and reapplies both visibility updates.
        long categoriesDirtyFlags = dirtyFlags & 0x7L;

        if (categoriesDirtyFlags != 0) {
                    if (viewModel != null) {
                        viewModelCategoriesVisible = viewModel.categoriesVisible;
                    }
                updateLiveDataRegistration(0, viewModelCategoriesVisible);
        }
        // The drawables and tints depend only on resources, so they are set on a full refresh and
        // not when the view model or its LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // View.setBackground needs API 16
                if (getBuildSdkInt() >= 16) {
                    // Below API 16 this block is skipped, so the back and search buttons keep
                    // whatever background they already had.
                    this.backButton.setBackground(DrawableHelper.tintWithAppColor(getDrawableFromResource(backButton, R.drawable.ic_arrow_back)));
                    this.searchButton.setBackground(DrawableHelper.tintWithAppColor(getDrawableFromResource(searchButton, R.drawable.ic_search)));
                }

                BindingAdapterKt.tintIcon(searchIcon, Integer.valueOf(getColorFromResource(searchIcon, R.color.darkGray)));

                // Unlike the two buttons above, clearButton's background is set outside the SDK
                // check. It is tinted with the pinkishGrey resource instead of the app color.
                ViewBindingAdapter.setBackground(clearButton,
                        DrawableHelper.tint(getDrawableFromResource(clearButton, R.drawable.ic_clear_circle),
                        getColorFromResource(clearButton, R.color.pinkishGrey)));
        }
        if (categoriesDirtyFlags != 0) {
            // The same LiveData value goes to inverseGoneWithFade for the search bar and to
            // goneWithFade for the categories layout, so one flag drives both views. If the view
            // model is null, both calls receive null.
            BindingAdapterKt.inverseGoneWithFade(searchBar, viewModelCategoriesVisible);
            BindingAdapterKt.goneWithFade(categoriesLayout, viewModelCategoriesVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
