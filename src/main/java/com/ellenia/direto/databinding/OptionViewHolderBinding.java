/*
 * Declares the views of an option row and the bindable OptionViewModel that drives them. The views
 * are text fields, a check box, a radio button, two images, a button and layout guidelines. A
 * subclass passes the mapped views to the constructor and implements setViewModel, and
 * getViewModel returns the model last stored in the protected field. Every view field is final and
 * set once.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.OptionViewModel;

public abstract class OptionViewHolderBinding extends ViewDataBinding {
  public final ImageView iconImageView;

  public final Group group;

  public final TextView titleText;

  public final Guideline bottomGuideline;

  public final CheckBox checkBox;

  public final TextView captionText;

  public final Guideline guideline;

  public final Guideline leftGuideline;

  public final TextView subtitleText;

  public final RadioButton radioButton;

  public final ImageView tintedImageView;

  public final Guideline rightGuideline;

  public final Button subButton;

  public final TextView descriptionText;

  public final Guideline topGuideline;

  @Bindable
  protected OptionViewModel viewModel;

  protected OptionViewHolderBinding(Object _bindingComponent, View _root,
      ImageView iconImageView, Group group,
      TextView titleText, Guideline bottomGuideline,
      CheckBox checkBox, TextView captionText,
      Guideline guideline,
      Guideline leftGuideline,
      TextView subtitleText, RadioButton radioButton,
      ImageView tintedImageView,
      Guideline rightGuideline, Button subButton,
      TextView descriptionText,
      Guideline topGuideline) {
    // Eight local observable slots match the eight OptionViewModel LiveData fields the subclass
    // registers. These are checked, group visibility, check box visibility, title, subtitle, radio
    // button visibility, description and caption.
    super(_bindingComponent, _root, 8);
    this.iconImageView = iconImageView;
    this.group = group;
    this.titleText = titleText;
    this.bottomGuideline = bottomGuideline;
    this.checkBox = checkBox;
    this.captionText = captionText;
    this.guideline = guideline;
    this.leftGuideline = leftGuideline;
    this.subtitleText = subtitleText;
    this.radioButton = radioButton;
    this.tintedImageView = tintedImageView;
    this.rightGuideline = rightGuideline;
    this.subButton = subButton;
    this.descriptionText = descriptionText;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns null until a view model has been set.
   */
  public final OptionViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(OptionViewModel viewModel);
}
