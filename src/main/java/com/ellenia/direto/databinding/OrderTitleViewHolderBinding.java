/*
 * Declares the views and the bindable view model of an order title row, leaving setViewModel to a
 * subclass that knows how to observe the model.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderTitleViewModel;

public abstract class OrderTitleViewHolderBinding extends android.databinding.ViewDataBinding {
    public final android.support.constraint.Guideline guidelineBottom;
    public final android.support.constraint.Guideline guidelineLeft;
    public final android.support.constraint.Guideline guidelineRight;
    public final android.support.constraint.Guideline guidelineTop;
    public final TextView titleText;
    @Bindable
    protected OrderTitleViewModel mViewModel;

    protected OrderTitleViewHolderBinding(Object _bindingComponent, View _root
        , android.support.constraint.Guideline guidelineBottom
        , android.support.constraint.Guideline guidelineLeft
        , android.support.constraint.Guideline guidelineRight
        , android.support.constraint.Guideline guidelineTop
        , TextView titleText
    ) {
        // 1 reserves a single observable slot, matching the slot 0 that the implementation
        // registers for the title LiveData.
        super(_bindingComponent, _root, 1);
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.titleText = titleText;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(OrderTitleViewModel viewModel);
}
