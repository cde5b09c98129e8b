/*
 * Holds the address text and four guidelines of an order address row, plus the view model a
 * subclass assigns through setViewModel. No getter is declared, so only subclasses read
 * mViewModel.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderAddressViewModel;

public abstract class OrderAddressViewHolderBinding extends ViewDataBinding {
    public final TextView addressText;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    @Bindable
    protected OrderAddressViewModel mViewModel;

    protected OrderAddressViewHolderBinding(Object bindingComponent, View root_
        , TextView addressText, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop) {
        // One observed-field slot, which the subclass uses for the address live data.
        super(bindingComponent, root_, 1);
        this.addressText = addressText;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
    }

    public abstract void setViewModel(OrderAddressViewModel viewModel);
}
