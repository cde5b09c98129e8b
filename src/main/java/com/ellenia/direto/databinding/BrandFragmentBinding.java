/*
 * Abstract binding for the brand screen. It exposes the scroll view, header and content layouts,
 * two buttons, texts, logo image, product list, progress bar, divider, toolbar and three
 * ConstraintLayout groups. It also holds the BrandViewModel given through setViewModel.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.BrandViewModel;

public abstract class BrandFragmentBinding extends ViewDataBinding {

  /**
   * Fields are final and filled once by the constructor, so each one refers to the same view for
   * the binding's whole life.
   */
  public final ScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ConstraintLayout headerLayout;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so each
   * of these groups switches its set of views with one change.
   */
  public final Group contentGroup;

  public final TextView titleText;

  public final Group emptyGroup;

  public final Group errorGroup;

  public final View divider;

  public final ProgressBar progressBar;

  public final ImageView logoImage;

  public final RecyclerView productsList;

  public final TextView nameText;

  public final TextView descriptionText;

  public final Toolbar toolbar;

  @Bindable
  protected BrandViewModel mViewModel;

  protected BrandFragmentBinding(Object _bindingComponent, View _root,
      ScrollView scrollView, ConstraintLayout contentLayout, Button primaryButton,
      Button secondaryButton, ConstraintLayout headerLayout, Group contentGroup, TextView titleText,
      Group emptyGroup, Group errorGroup, View divider, ProgressBar progressBar, ImageView logoImage,
      RecyclerView productsList, TextView nameText, TextView descriptionText, Toolbar toolbar) {
    // Five observable local field slots, each of which an implementation can register with a value
    // it watches for changes.
    super(_bindingComponent, _root, 5);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.errorGroup = errorGroup;
    this.divider = divider;
    this.progressBar = progressBar;
    this.logoImage = logoImage;
    this.productsList = productsList;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BrandViewModel viewModel);
}
