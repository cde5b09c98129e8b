/*
 * Base binding for an item-options screen. It holds the coordinator root, toolbar, recycler view,
 * empty-state views and loading views as final fields. It also holds a nested
 * ActionsWrapperBinding for an included layout and a bindable ItemOptionsViewModel set by
 * subclasses.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.ItemOptionsViewModel;
import com.ellenia.direto.widgets.DeliveryRecyclerView;

public abstract class ItemOptionsFragmentBinding extends ViewDataBinding {

    /**
     * Binding of the included actions layout. The constructor registers it as contained, so its
     * rebind requests go through this binding.
     */
    public final ActionsWrapperBinding actionsWrapper;

    public final CoordinatorLayout coordinatorLayout;

    public final View emptyBackground;

    public final ConstraintLayout emptyView;

    public final TextView emptyViewText;

    public final ImageView imageEmptyView;

    public final View loadingOverlay;

    public final ImageView loadingImage;

    public final DeliveryRecyclerView itemOptionsRecyclerView;

    public final View loadingView;

    public final Toolbar toolbar;

    @Bindable
    protected ItemOptionsViewModel mViewModel;

    protected ItemOptionsFragmentBinding(Object _bindingComponent, View _root, ActionsWrapperBinding actionsWrapper, CoordinatorLayout coordinatorLayout, View emptyBackground, ConstraintLayout emptyView, TextView emptyViewText, ImageView imageEmptyView, View loadingOverlay, ImageView loadingImage, DeliveryRecyclerView itemOptionsRecyclerView, View loadingView, Toolbar toolbar) {
        // 2 is the number of local field slots a subclass may observe through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 2);
        this.actionsWrapper = actionsWrapper;
        setContainedBinding(this.actionsWrapper);
        this.coordinatorLayout = coordinatorLayout;
        this.emptyBackground = emptyBackground;
        this.emptyView = emptyView;
        this.emptyViewText = emptyViewText;
        this.imageEmptyView = imageEmptyView;
        this.loadingOverlay = loadingOverlay;
        this.loadingImage = loadingImage;
        this.itemOptionsRecyclerView = itemOptionsRecyclerView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ItemOptionsViewModel viewModel);
}
