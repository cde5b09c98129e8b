/*
 * Holds the views of an item row and the ItemViewModel they show, as an abstract data-binding
 * base. The constructor fixes each view reference once, and a concrete subclass implements
 * setViewModel. Row code reaches views through the public fields and reads the model back with
 * getViewModel.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellenia.direto.viewmodel.ItemViewModel;

/**
 * Base binding for the item view holder row.
 */
public abstract class ItemViewHolderBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView descriptionText;
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final ImageView image;
    public final TextView detailText;
    public final Guideline left;
    public final TextView fallbackText;
    public final Guideline right;
    public final TextView titleText;
    @Bindable
    protected ItemViewModel viewModel;

    /**
     * There are four Guideline and four TextView parameters, so passing them in the wrong order
     * still compiles and only misplaces views at run time.
     */
    protected ItemViewHolderBinding(Object _bindingComponent, View _root
        , ImageView iconImage
        , TextView descriptionText
        , Guideline guidelineBottom
        , Guideline guidelineTop
        , ImageView image
        , TextView detailText
        , Guideline left
        , TextView fallbackText
        , Guideline right
        , TextView titleText
    ) {
        // Sizes the base class's table of observed local fields at four.
        super(_bindingComponent, _root, 4);
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.image = image;
        this.detailText = detailText;
        this.left = left;
        this.fallbackText = fallbackText;
        this.right = right;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ItemViewModel viewModel);

    /**
     * Returns null until a model has been stored in the field.
     */
    public ItemViewModel getViewModel() {
        return viewModel;
    }
}
