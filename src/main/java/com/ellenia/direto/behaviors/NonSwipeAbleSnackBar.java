/*
 * Snackbar behavior that reports every view as not swipe-dismissable, so swiping never dismisses
 * the bar.
 */
package com.ellenia.direto.behaviors;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.View;

public final class NonSwipeAbleSnackBar extends BaseTransientBottomBar.Behavior {
  @Override
  public final boolean canSwipeDismissView(View child) {
    return false;
  }
}
