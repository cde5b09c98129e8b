/*
 * Base type for a store list row binding: it exposes the row's title, price, subtitle and address
 * text views, a state group, a distance icon and a logo image, and holds the StoreViewModel that
 * the implementation binds.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.StoreViewModel;
import com.ellenia.direto.widgets.DeliveryTextView;
import com.ellenia.direto.widgets.RoundCornersImageView;

public abstract class StoreViewHolderBinding extends ViewDataBinding {

    public final DeliveryTextView titleText;
    public final TextView priceText;
    public final Group stateGroup;
    public final ImageView distanceIcon;
    public final TextView subtitleText;
    public final RoundCornersImageView logoImage;
    public final DeliveryTextView addressText;
    @Bindable
    protected StoreViewModel mViewModel;

    protected StoreViewHolderBinding(Object _bindingComponent, View _root
        , DeliveryTextView titleText
        , TextView priceText
        , Group stateGroup
        , ImageView distanceIcon
        , TextView subtitleText
        , RoundCornersImageView logoImage
        , DeliveryTextView addressText
    ) {
        // Six observer slots, one for each StoreViewModel LiveData that the implementation
        // watches.
        super(_bindingComponent, _root, 6);
        this.titleText = titleText;
        this.priceText = priceText;
        this.stateGroup = stateGroup;
        this.distanceIcon = distanceIcon;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.addressText = addressText;
    }
    /**
     * Implementations store the model, flag it dirty and schedule a rebind.
     */
    public abstract void setViewModel(StoreViewModel viewModel);
}
