/*
 * Declares the pizza options screen's view fields, including the binding for an included actions
 * layout, and leaves setViewModel to a subclass. The constructor reserves two observer slots and
 * registers actionsWrapper with setContainedBinding, which links the included layout's binding to
 * this one.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.PizzaOptionsViewModel;

public abstract class PizzaOptionsFragmentBinding extends ViewDataBinding {

    /**
     * Holds the last view model passed to setViewModel. The subclass reads it on each pass.
     */
    @Bindable
    protected PizzaOptionsViewModel mViewModel;

    /**
     * This is a binding, not a view; the included layout's views are reached through it.
     */
    public final ActionsWrapperBinding actionsWrapper;

    public final TextView extrasTab;

    public final TextView flavorsTab;

    public final ConstraintLayout headerLayout;

    public final ImageView shimmerIcon;

    public final RecyclerView pizzaOptionsRecyclerView;

    public final View tabIndicator;

    public final Toolbar toolbar;

    protected PizzaOptionsFragmentBinding(Object _bindingComponent, View _root, ActionsWrapperBinding actionsWrapper
        , TextView extrasTab, TextView flavorsTab, ConstraintLayout headerLayout
        , ImageView shimmerIcon, RecyclerView pizzaOptionsRecyclerView
        , View tabIndicator, Toolbar toolbar
        ) {
        // The two slots are used by the subclass for the included binding and the view model's
        // color LiveData.
        super(_bindingComponent, _root, 2);
            this.actionsWrapper = actionsWrapper;
            setContainedBinding(this.actionsWrapper);
            this.extrasTab = extrasTab;
            this.flavorsTab = flavorsTab;
            this.headerLayout = headerLayout;
            this.shimmerIcon = shimmerIcon;
            this.pizzaOptionsRecyclerView = pizzaOptionsRecyclerView;
            this.tabIndicator = tabIndicator;
            this.toolbar = toolbar;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(PizzaOptionsViewModel viewModel);
}
