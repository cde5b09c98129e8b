/*
 * Holds the views and the bindable NearestStoreViewModel slot for a nearest-store row.
 * setViewModel is left to a subclass that wires the GPS button to the model.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.NearestStoreViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

public abstract class NearestStoreViewHolderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView findNearestStoreLabel;

  public final RoundCornersButton enableGpsButton;

  @Bindable
  protected NearestStoreViewModel viewModel;

  protected NearestStoreViewHolderBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout,
      TextView findNearestStoreLabel,
      RoundCornersButton enableGpsButton) {
    // Zero local observable slots are reserved because nothing in this row observes LiveData. The
    // button only receives a click listener.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.findNearestStoreLabel = findNearestStoreLabel;
    this.enableGpsButton = enableGpsButton;
  }

  public abstract void setViewModel(NearestStoreViewModel viewModel);
}
