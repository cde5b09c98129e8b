/*
 * Declares the views of the order screen together with its OrderViewModel: an action button,
 * content and empty-state groups, a title, an icon, a progress bar, a list and a toolbar. A
 * subclass supplies the views through the constructor and implements setViewModel; no getter for
 * the model is declared.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.OrderViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

public abstract class OrderFragmentBinding extends ViewDataBinding {
    public final RoundCornersButton actionButton;
    public final Group contentGroup;
    public final Group emptyGroup;
    public final TextView titleText;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    @Bindable
    protected OrderViewModel mViewModel;

    protected OrderFragmentBinding(Object bindingComponent, View root_
        , RoundCornersButton actionButton, Group contentGroup, Group emptyGroup, TextView titleText, ImageView iconView, ProgressBar progressBar
        , RecyclerView recyclerView, Toolbar toolbar) {
        // Three observed-field slots are reserved for the subclass to register live data from the
        // model.
        super(bindingComponent, root_, 3);
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.titleText = titleText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
