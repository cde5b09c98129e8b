/*
 * Declares the views and the bindable OrderPromotionsViewModel of an order promotions row: four
 * guidelines, three DeliveryTextView fields and a DoubleProgressBar. All are assigned once in the
 * constructor and exposed as public final fields, and binding of the view model is left to a
 * subclass through setViewModel.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;

import com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel;
import com.ellenia.direto.widgets.DeliveryTextView;
import com.ellenia.direto.widgets.DoubleProgressBar;

public abstract class OrderPromotionsViewHolderBinding extends ViewDataBinding {
    public final Guideline guidelineTop;
    public final Guideline guidelineRight;
    public final Guideline guidelineLeft;
    public final Guideline guidelineBottom;
    public final DeliveryTextView textPromotionTitle;
    public final DeliveryTextView textPromotionDescription;
    public final DoubleProgressBar progressPromotion;
    public final DeliveryTextView textPromotionValue;
    @Bindable
    protected OrderPromotionsViewModel viewModel;

    protected OrderPromotionsViewHolderBinding(Object _bindingComponent, View _root
        , Guideline guidelineTop
        , Guideline guidelineRight
        , Guideline guidelineLeft
        , Guideline guidelineBottom
        , DeliveryTextView textPromotionTitle
        , DeliveryTextView textPromotionDescription
        , DoubleProgressBar progressPromotion
        , DeliveryTextView textPromotionValue
    ) {
        // Reserves four observable slots in the base class for the values a subclass registers.
        // The constructor parameters arrive in the same order as the fields.
        super(_bindingComponent, _root, 4);
        this.guidelineTop = guidelineTop;
        this.guidelineRight = guidelineRight;
        this.guidelineLeft = guidelineLeft;
        this.guidelineBottom = guidelineBottom;
        this.textPromotionTitle = textPromotionTitle;
        this.textPromotionDescription = textPromotionDescription;
        this.progressPromotion = progressPromotion;
        this.textPromotionValue = textPromotionValue;
    }
    public abstract void setViewModel(OrderPromotionsViewModel viewModel);
}
