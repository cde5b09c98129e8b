/*
 * Moves the attached footer up by the visible height of any Snackbar in its CoordinatorLayout,
 * following the bar as it slides in and out.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public final class FooterBehavior extends CoordinatorLayout.Behavior<View> {

  public FooterBehavior(Context context, AttributeSet attrs) {
  }

  @Override
  public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    if (dependency instanceof Snackbar.SnackbarLayout) {
      return true;
    }

    return false;
  }

  @Override
  public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    // The clamp keeps the offset at zero or below: an 80 px bar fully shown gives -80, and one
    // pushed 80 px down gives 0.
    float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
    child.setTranslationY(translationY);
    return true;
  }
}
