/*
 * Abstract binding for a layout that holds an action button, an amount label and add and remove
 * image buttons, exposed as final fields that the constructor fills once.
 */
package com.ellenia.direto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class ActionsWrapperBinding extends ViewDataBinding {

  public final Button actionButton;

  public final TextView amountText;

  public final ImageButton addButton;

  public final ImageButton removeButton;

  protected ActionsWrapperBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView amountText, ImageButton addButton, ImageButton removeButton) {
    // Zero observable local fields: nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.addButton = addButton;
    this.removeButton = removeButton;
  }
}
