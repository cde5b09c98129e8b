/*
 * Declares the views and the bindable OrderItemViewModel of an order item row.
 * OrderItemViewHolderBindingImpl implements setViewModel, casts its mapped views into these
 * fields, and feeds the four text views from the view model's LiveData.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderItemViewModel;

public abstract class OrderItemViewHolderBinding extends ViewDataBinding {
    public final TextView textName;
    public final TextView textTotal;
    public final TextView textQuantity;
    public final TextView textPrice;
    public final Guideline guidelineTop;
    public final Guideline guidelineRight;
    public final Guideline guidelineLeft;
    public final Guideline guidelineBottom;
    @Bindable
    protected OrderItemViewModel viewModel;

    protected OrderItemViewHolderBinding(Object _bindingComponent, View _root
        , TextView textPrice
        , Guideline guidelineBottom
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , TextView textName
        , TextView textQuantity
        , TextView textTotal
    ) {
        // Reserves four observable slots, one each for name, discountText, total and quantity as
        // the implementation registers them.
        super(_bindingComponent, _root, 4);
        this.textName = textName;
        this.textTotal = textTotal;
        this.textQuantity = textQuantity;
        this.textPrice = textPrice;
        this.guidelineTop = guidelineTop;
        this.guidelineRight = guidelineRight;
        this.guidelineLeft = guidelineLeft;
        this.guidelineBottom = guidelineBottom;
    }
    public abstract void setViewModel(OrderItemViewModel viewModel);
    /**
     * Returns the last view model passed to setViewModel, or null before any call.
     */
    public final OrderItemViewModel getViewModel() {
        return viewModel;
    }
}
