/*
 * Declares the views and the bindable OrderHeaderViewModel of an order header row.
 * OrderHeaderViewHolderBindingImpl implements setViewModel, fills these fields from its mapped
 * view array, and drives them from the view model's LiveData.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel;

public abstract class OrderHeaderViewHolderBinding extends ViewDataBinding {
    public final ImageView imageArrow;
    public final ImageView imageIcon;
    public final AppCompatButton buttonAction;
    public final Guideline guidelineTop;
    public final Guideline guidelineRight;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final Guideline guidelineLeft;
    public final Guideline guidelineBottom;
    @Bindable
    protected OrderHeaderViewModel viewModel;

    protected OrderHeaderViewHolderBinding(Object _bindingComponent, View _root
        , TextView textTitle
        , Guideline guidelineBottom
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , ImageView imageIcon
        , AppCompatButton buttonAction
        , ImageView imageArrow
        , TextView textSubtitle
    ) {
        // Reserves four observable slots in the base class, one for each LiveData the
        // implementation registers: title, date, discount and image.
        super(_bindingComponent, _root, 4);
        this.imageArrow = imageArrow;
        this.imageIcon = imageIcon;
        this.buttonAction = buttonAction;
        this.guidelineTop = guidelineTop;
        this.guidelineRight = guidelineRight;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineBottom = guidelineBottom;
    }
    public abstract void setViewModel(OrderHeaderViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public final OrderHeaderViewModel getViewModel() {
        return viewModel;
    }
}
