/*
 * Declares the icon and message views of an order warning row and the view model they show; a
 * subclass supplies setViewModel and the binding logic.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.OrderWarningViewModel;

public abstract class OrderWarningViewHolderBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected OrderWarningViewModel mViewModel;
    public final ImageView icon;
    public final TextView messageText;

    protected OrderWarningViewHolderBinding(Object _bindingComponent, View _root
        , ImageView icon
        , TextView messageText
    ) {
        // 1 reserves one observable slot, used for the message LiveData.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.messageText = messageText;
    }
    public abstract void setViewModel(OrderWarningViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null if none was set.
     */
    public final OrderWarningViewModel getViewModel() {
        return mViewModel;
    }
}
