/*
 * Lifts the attached view above any Snackbar in the same CoordinatorLayout, and recomputes the
 * shift each time the coordinator reports that the bar has moved or resized.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<View> {

  public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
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
    // Example: a 120 px bar at rest gives min(0, 0 - 120) = -120, and a bar slid out with
    // translation 120 gives 0, so the view never drops below its own place.
    float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
    child.setTranslationY(translationY);
    return true;
  }
}
