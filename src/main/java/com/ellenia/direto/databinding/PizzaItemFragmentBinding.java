/*
 * Declares the views of a pizza items screen, covering the toolbar, item list, empty-state group,
 * totals texts, action button and overlay, along with the bindable PizzaItemsViewModel that drives
 * them. The constructor only stores the views passed in. Binding work and setViewModel are left to
 * a subclass, which has six observable slots.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.PizzaItemsViewModel;

public abstract class PizzaItemFragmentBinding extends android.databinding.ViewDataBinding {
    public final android.support.constraint.Group emptyGroup;
    public final android.support.constraint.Group listGroup;
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final android.widget.Button actionButton;
    public final android.support.v7.widget.RecyclerView itemsList;
    public final TextView emptyText;
    public final android.view.View overlay;
    public final TextView countText;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView totalText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View divider;
    public final android.view.View separator;
    @Bindable
    protected PizzaItemsViewModel mViewModel;

    /**
     * The parameter order differs from the field declaration order, and callers pass views by
     * position, so a subclass must follow this list and not the fields above.
     */
    protected PizzaItemFragmentBinding(Object _bindingComponent, View _root
        , android.support.constraint.Group emptyGroup
        , TextView emptyText
        , android.view.View overlay
        , android.support.constraint.Group listGroup
        , TextView priceText
        , TextView totalText
        , TextView countText
        , android.support.constraint.ConstraintLayout rootLayout
        , ImageView leftIcon
        , ImageView rightIcon
        , android.view.View separator
        , android.widget.Button actionButton
        , android.support.v7.widget.RecyclerView itemsList
        , TextView titleText
        , android.view.View divider
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // 6 reserves six observable slots for the subclass to register LiveData or other
        // observables on.
        super(_bindingComponent, _root, 6);
        this.emptyGroup = emptyGroup;
        this.emptyText = emptyText;
        this.overlay = overlay;
        this.listGroup = listGroup;
        this.priceText = priceText;
        this.totalText = totalText;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.separator = separator;
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.divider = divider;
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the model, mark the binding dirty and request a rebind.
     */
    public abstract void setViewModel(PizzaItemsViewModel viewModel);
}
