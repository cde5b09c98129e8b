/*
 * Holds the views of a store user message row and the UserMessageViewModel they show, as an
 * abstract data-binding base. The views include title and body texts, an icon and a close button.
 * The constructor fixes each reference once, a concrete subclass implements setViewModel, and
 * getViewModel reads the model back.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellenia.direto.viewmodel.UserMessageViewModel;

/**
 * Base binding for the store user message row.
 */
public abstract class UserMessageViewHolderBinding extends ViewDataBinding {
    public final View background;
    public final Guideline bottomGuideline;
    public final ImageView closeButton;
    public final TextView messageBodyView;
    public final TextView messageTitleView;
    public final Guideline guidelineTop;
    public final ImageView icon;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    @Bindable
    protected UserMessageViewModel mViewModel;

    /**
     * There are four Guideline and two TextView parameters, so swapped arguments still compile and
     * callers must keep this order.
     */
    protected UserMessageViewHolderBinding(Object _bindingComponent, View _root
        , View background
        , Guideline bottomGuideline
        , ImageView closeButton
        , TextView messageBodyView
        , TextView messageTitleView
        , Guideline guidelineTop
        , ImageView icon
        , Guideline leftGuideline
        , Guideline rightGuideline
    ) {
        // Reserves two observed local-field slots in the base class.
        super(_bindingComponent, _root, 2);
        this.background = background;
        this.bottomGuideline = bottomGuideline;
        this.closeButton = closeButton;
        this.messageBodyView = messageBodyView;
        this.messageTitleView = messageTitleView;
        this.guidelineTop = guidelineTop;
        this.icon = icon;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    public abstract void setViewModel(UserMessageViewModel viewModel);

    /**
     * Returns mViewModel, which is null until a model is stored.
     */
    public UserMessageViewModel getViewModel() {
        return mViewModel;
    }
}
