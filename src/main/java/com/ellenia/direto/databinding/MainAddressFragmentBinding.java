/*
 * Holds the views of the main address screen and its MainAddressViewModel, as an abstract
 * data-binding base. The constructor fixes every view reference once, a concrete subclass
 * implements setViewModel, and getViewModel reads the stored model back. A ConstraintLayout Group
 * applies its visibility to each view it references, so groups such as loadingGroup and
 * emptyViewGroup show or hide several views at once.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellenia.direto.viewmodel.MainAddressViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

/**
 * Base binding for the main address screen.
 */
public abstract class MainAddressFragmentBinding extends ViewDataBinding {
    public final RoundCornersButton buttonDelivery;
    public final RoundCornersButton buttonTakeout;
    public final ConstraintLayout content;
    public final Group group;
    public final Group emptyViewGroup;
    public final ImageView imageView;
    public final TextView labelEmpty;
    public final TextView labelOr;
    public final View loading;
    public final Group loadingGroup;
    public final View viewDivider;
    public final View viewDivider2;
    @Bindable
    protected MainAddressViewModel viewModel;

    /**
     * Callers must pass views in exactly this order. Parameters of the same type, such as the
     * three Group or the three plain View arguments, can be swapped without a compile error.
     */
    protected MainAddressFragmentBinding(Object _bindingComponent, View _root
        , RoundCornersButton buttonDelivery
        , RoundCornersButton buttonTakeout
        , ConstraintLayout content
        , Group group
        , Group emptyViewGroup
        , ImageView imageView
        , TextView labelEmpty
        , TextView labelOr
        , View loading
        , Group loadingGroup
        , View viewDivider
        , View viewDivider2
    ) {
        // Sizes the base class's table of observed local fields at one.
        super(_bindingComponent, _root, 1);
        this.buttonDelivery = buttonDelivery;
        this.buttonTakeout = buttonTakeout;
        this.content = content;
        this.group = group;
        this.emptyViewGroup = emptyViewGroup;
        this.imageView = imageView;
        this.labelEmpty = labelEmpty;
        this.labelOr = labelOr;
        this.loading = loading;
        this.loadingGroup = loadingGroup;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
    }

    public abstract void setViewModel(MainAddressViewModel viewModel);

    /**
     * Returns null until a model has been stored in the field.
     */
    public MainAddressViewModel getViewModel() {
        return viewModel;
    }
}
