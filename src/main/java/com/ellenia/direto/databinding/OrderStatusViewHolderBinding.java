/*
 * Holds the views of an order status row and its OrderStatusViewModel, as an abstract data-binding
 * base. The row has three parallel step slots, waiting, approved and ready, each with an image, a
 * text and a view. Two progress bars and the countdown, scheduling, contact and address views sit
 * beside them. The constructor fixes each reference once, a concrete subclass implements
 * setViewModel, and getViewModel reads the model back.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ellenia.direto.holders.viewmodel.OrderStatusViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

/**
 * Base binding for the order status row: the three steps, countdown and contact.
 */
public abstract class OrderStatusViewHolderBinding extends ViewDataBinding {
    public final RoundCornersButton addressButton;
    public final ImageView approvedImg;
    public final TextView approvedText;
    public final View approvedView;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final TextView addressText;
    public final TextView orderCountdown;
    public final TextView contactText;
    public final TextView scheduledText;
    public final ProgressBar progressApproved;
    public final ProgressBar progressReady;
    public final ImageView readyImg;
    public final TextView readyText;
    public final View readyView;
    public final TextView statusText;
    public final ImageView waitingImg;
    public final TextView waitingText;
    public final View waitingView;
    /**
     * A bindable property for the model, so layout expressions can be told when it changes.
     */
    @Bindable
    protected OrderStatusViewModel mViewModel;

    /**
     * Twenty-one views are passed by position. The step slots repeat the same ImageView, TextView
     * and View pattern, so swapping waiting, approved and ready arguments compiles yet wires the
     * wrong step.
     */
    protected OrderStatusViewHolderBinding(Object _bindingComponent, View _root
        , RoundCornersButton addressButton
        , ImageView approvedImg
        , TextView approvedText
        , View approvedView
        , Guideline guidelineBottom
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , TextView addressText
        , TextView orderCountdown
        , TextView contactText
        , TextView scheduledText
        , ProgressBar progressApproved
        , ProgressBar progressReady
        , ImageView readyImg
        , TextView readyText
        , View readyView
        , TextView statusText
        , ImageView waitingImg
        , TextView waitingText
        , View waitingView
    ) {
        // Reserves four observed local-field slots in the base class.
        super(_bindingComponent, _root, 4);
        this.addressButton = addressButton;
        this.approvedImg = approvedImg;
        this.approvedText = approvedText;
        this.approvedView = approvedView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.addressText = addressText;
        this.orderCountdown = orderCountdown;
        this.contactText = contactText;
        this.scheduledText = scheduledText;
        this.progressApproved = progressApproved;
        this.progressReady = progressReady;
        this.readyImg = readyImg;
        this.readyText = readyText;
        this.readyView = readyView;
        this.statusText = statusText;
        this.waitingImg = waitingImg;
        this.waitingText = waitingText;
        this.waitingView = waitingView;
    }

    /**
     * Implemented by the concrete binding, which decides how the model reaches the views.
     */
    public abstract void setViewModel(OrderStatusViewModel viewModel);

    /**
     * Returns mViewModel, which is null until a model is stored.
     */
    public OrderStatusViewModel getViewModel() {
        return mViewModel;
    }
}
