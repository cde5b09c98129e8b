/*
 * Declares the view fields and the view model slot for the pizza item search row, and leaves
 * setViewModel to a concrete subclass that tracks changes and updates the views. The constructor
 * stores each view passed in, in the order given. It also tells the base class to reserve one
 * observer slot, which the subclass uses for the categories visibility LiveData.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.ellenia.direto.viewmodel.PizzaItemSearchViewModel;

public abstract class PizzaItemSearchViewHolderBinding extends ViewDataBinding {

    /**
     * Holds the last view model passed to setViewModel. It stays null until one is set, and the
     * subclass reads it on each binding pass.
     */
    @Bindable
    protected PizzaItemSearchViewModel mViewModel;

    public final Button backButton;

    public final Group categoriesGroup;

    public final ImageView searchIcon;

    public final Spinner categoriesSpinner;

    public final Button clearButton;

    public final ConstraintLayout searchBar;

    public final EditText searchField;

    public final ConstraintLayout categoriesLayout;

    public final Button searchButton;

    /**
     * The parameter order must match the order in which the subclass passes the views it casts
     * from its bindings array.
     */
    protected PizzaItemSearchViewHolderBinding(Object _bindingComponent, View _root, Button backButton
        , Group categoriesGroup, ImageView searchIcon, Spinner categoriesSpinner, Button clearButton
        , ConstraintLayout searchBar, EditText searchField
        , ConstraintLayout categoriesLayout, Button searchButton
        ) {
        super(_bindingComponent, _root, 1);
            this.backButton = backButton;
            this.categoriesGroup = categoriesGroup;
            this.searchIcon = searchIcon;
            this.categoriesSpinner = categoriesSpinner;
            this.clearButton = clearButton;
            this.searchBar = searchBar;
            this.searchField = searchField;
            this.categoriesLayout = categoriesLayout;
            this.searchButton = searchButton;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(PizzaItemSearchViewModel viewModel);
}
