/*
 * Declares the view references and the bindable LastOrdersViewModel slot for the last-orders
 * screen layout. A subclass supplies the views found in the inflated layout and implements
 * setViewModel so that model changes refresh those views. Every view field is final and is set
 * once in the constructor.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.LastOrdersViewModel;

public abstract class LastOrdersFragmentBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final Group emptyGroup;

  public final TextView emptyViewText;

  public final ImageView iconImageView;

  public final RecyclerView lastOrdersRecyclerView;

  public final Button menuButton;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  @Bindable
  protected LastOrdersViewModel viewModel;

  protected LastOrdersFragmentBinding(Object _bindingComponent, View _root,
      Group contentGroup,
      Group emptyGroup, TextView emptyViewText,
      ImageView iconImageView,
      RecyclerView lastOrdersRecyclerView,
      Button menuButton, ProgressBar progressBar,
      Toolbar toolbar) {
    // The 3 passed to the base class reserves that many local observable slots. They match the
    // three LiveData visibility fields the subclass registers in slots 0 to 2.
    super(_bindingComponent, _root, 3);
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.emptyViewText = emptyViewText;
    this.iconImageView = iconImageView;
    this.lastOrdersRecyclerView = lastOrdersRecyclerView;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(LastOrdersViewModel viewModel);
}
