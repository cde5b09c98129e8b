/*
 * Abstract binding for the address map screen. It exposes the confirm button, progress bar,
 * overlay, map container, pin image and toolbar, and holds the AddressMapViewModel that
 * setViewModel supplies.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ellenia.direto.viewmodel.AddressMapViewModel;

public abstract class AddressMapFragmentBinding extends ViewDataBinding {

  public final AppCompatButton confirmButton;

  public final ProgressBar progressBar;

  public final View overlay;

  public final FrameLayout mapContainer;

  public final ImageView pinImage;

  public final Toolbar toolbar;

  /**
   * Bindable, so a change to it can be announced as a property change.
   */
  @Bindable
  protected AddressMapViewModel mViewModel;

  protected AddressMapFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton confirmButton, ProgressBar progressBar, View overlay,
      FrameLayout mapContainer, ImageView pinImage, Toolbar toolbar) {
    // One observable slot, which the implementation uses for the view model's progress visibility
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.mapContainer = mapContainer;
    this.pinImage = pinImage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AddressMapViewModel viewModel);
}
