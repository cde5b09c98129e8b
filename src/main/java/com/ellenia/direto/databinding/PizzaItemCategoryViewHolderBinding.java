/*
 * Declares the single category TextView and the bindable view model for a pizza item category row;
 * the binding logic lives in a subclass.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel;

public abstract class PizzaItemCategoryViewHolderBinding extends android.databinding.ViewDataBinding {
    public final TextView categoryText;
    @Bindable
    protected PizzaItemCategoryViewModel mViewModel;

    protected PizzaItemCategoryViewHolderBinding(Object _bindingComponent, View _root
        , TextView categoryText
    ) {
        // 1 reserves one observable slot for the category text LiveData.
        super(_bindingComponent, _root, 1);
        this.categoryText = categoryText;
    }
    public abstract void setViewModel(PizzaItemCategoryViewModel viewModel);

    /**
     * Returns the model last passed to setViewModel, possibly null.
     */
    public PizzaItemCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
