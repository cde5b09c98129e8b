/*
 * Declares the views and the bindable OrderIdViewModel of an order id row.
 * OrderIdViewHolderBindingImpl implements setViewModel and binds textId to the view model's id
 * LiveData.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderIdViewModel;

public abstract class OrderIdViewHolderBinding extends ViewDataBinding {
    public final TextView textId;
    public final Guideline guidelineTop;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    @Bindable
    protected OrderIdViewModel viewModel;

    protected OrderIdViewHolderBinding(Object _bindingComponent, View _root
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , TextView textId
    ) {
        // Reserves a single observable slot, matching the one id LiveData the implementation
        // registers.
        super(_bindingComponent, _root, 1);
        this.textId = textId;
        this.guidelineTop = guidelineTop;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
    }
    public abstract void setViewModel(OrderIdViewModel viewModel);
}
