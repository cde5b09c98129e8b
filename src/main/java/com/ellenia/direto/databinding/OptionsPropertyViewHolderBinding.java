/*
 * Holds the views of an option group row and the OptionsPropertyViewModel they present, as an
 * abstract data-binding base. The constructor fixes each view reference once, a concrete subclass
 * implements setViewModel, and getViewModel hands back whatever model mViewModel holds.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel;

/**
 * Base binding for the option group row of the item options list.
 */
public abstract class OptionsPropertyViewHolderBinding extends ViewDataBinding {
    public final Guideline bottom;
    public final Button selectButton;
    public final ImageView checkIcon;
    public final TextView countText;
    public final TextView descriptionText;
    public final Guideline left;
    public final FrameLayout checkContainer;
    public final TextView mandatoryText;
    public final Guideline right;
    public final TextView errorText;
    public final TextView title;
    public final Guideline topGuideline;
    @Bindable
    protected OptionsPropertyViewModel mViewModel;

    /**
     * Parameter order must match the caller's. With four Guideline and five TextView parameters, a
     * swap between them compiles but positions or labels the wrong view.
     */
    protected OptionsPropertyViewHolderBinding(Object _bindingComponent, View _root
        , Guideline bottom
        , Button selectButton
        , ImageView checkIcon
        , TextView countText
        , TextView descriptionText
        , Guideline left
        , FrameLayout checkContainer
        , TextView mandatoryText
        , Guideline right
        , TextView errorText
        , TextView title
        , Guideline topGuideline
    ) {
        // Reserves six observed local-field slots in the base class.
        super(_bindingComponent, _root, 6);
        this.bottom = bottom;
        this.selectButton = selectButton;
        this.checkIcon = checkIcon;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.left = left;
        this.checkContainer = checkContainer;
        this.mandatoryText = mandatoryText;
        this.right = right;
        this.errorText = errorText;
        this.title = title;
        this.topGuideline = topGuideline;
    }

    public abstract void setViewModel(OptionsPropertyViewModel viewModel);

    /**
     * Returns mViewModel, which is null until a model is stored.
     */
    public OptionsPropertyViewModel getViewModel() {
        return mViewModel;
    }
}
