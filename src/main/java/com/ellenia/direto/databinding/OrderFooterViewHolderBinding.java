/*
 * Holds the views of an order footer row and the OrderFooterViewModel they show, as an abstract
 * data-binding base. The views are mainly label and value pairs for fee, discount, subtotal and
 * total, plus a note area and a details button. The constructor fixes every view reference once, a
 * concrete subclass implements setViewModel, and getViewModel reads the model back.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellenia.direto.holders.viewmodel.OrderFooterViewModel;

/**
 * Base binding for the order footer row: totals, note and actions.
 */
public abstract class OrderFooterViewHolderBinding extends ViewDataBinding {
    public final ImageView chevronIcon;
    public final ConstraintLayout statusView;
    public final TextView deliveryFeeLabel;
    public final TextView deliveryFeeView;
    public final TextView discountLabel;
    public final TextView discountView;
    public final View divider;
    /**
     * lastOrdersContainer and noteContainer are ConstraintLayout Groups, so setting one's
     * visibility shows or hides every view it references together.
     */
    public final Group lastOrdersContainer;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Button detailsButton;
    public final Group noteContainer;
    public final TextView noteView;
    public final TextView prizeTitle;
    public final TextView subtotalLabel;
    public final TextView subtotalView;
    public final TextView totalLabel;
    public final TextView totalView;
    /**
     * A bindable property holding the model, which layout expressions observe through the base
     * class.
     */
    @Bindable
    protected OrderFooterViewModel mViewModel;

    /**
     * Nineteen views arrive by position. With ten TextView and three Guideline parameters many
     * swaps still compile, so the call site must follow this order exactly.
     */
    protected OrderFooterViewHolderBinding(Object _bindingComponent, View _root
        , ImageView chevronIcon
        , ConstraintLayout statusView
        , TextView deliveryFeeLabel
        , TextView deliveryFeeView
        , TextView discountLabel
        , TextView discountView
        , View divider
        , Group lastOrdersContainer
        , Guideline guidelineBottom
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Button detailsButton
        , Group noteContainer
        , TextView noteView
        , TextView prizeTitle
        , TextView subtotalLabel
        , TextView subtotalView
        , TextView totalLabel
        , TextView totalView
    ) {
        // Reserves seven observed local-field slots in the base class.
        super(_bindingComponent, _root, 7);
        this.chevronIcon = chevronIcon;
        this.statusView = statusView;
        this.deliveryFeeLabel = deliveryFeeLabel;
        this.deliveryFeeView = deliveryFeeView;
        this.discountLabel = discountLabel;
        this.discountView = discountView;
        this.divider = divider;
        this.lastOrdersContainer = lastOrdersContainer;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.detailsButton = detailsButton;
        this.noteContainer = noteContainer;
        this.noteView = noteView;
        this.prizeTitle = prizeTitle;
        this.subtotalLabel = subtotalLabel;
        this.subtotalView = subtotalView;
        this.totalLabel = totalLabel;
        this.totalView = totalView;
    }

    /**
     * Implemented by the concrete binding; getViewModel only reflects what that implementation
     * stores in mViewModel.
     */
    public abstract void setViewModel(OrderFooterViewModel viewModel);

    /**
     * Returns mViewModel, which stays null until a model is stored.
     */
    public OrderFooterViewModel getViewModel() {
        return mViewModel;
    }
}
