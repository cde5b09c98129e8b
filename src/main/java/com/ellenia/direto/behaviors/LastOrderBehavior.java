/*
 * Positions a FloatingActionButton relative to Snackbars and to a NestedScrollView bottom sheet.
 * sheetOffset holds the extra lift needed while the sheet is shown. layoutDependsOn raises it for
 * a visible sheet, and the sheet callback resets or reapplies it when the sheet collapses or
 * hides. In any other sheet state the callback hides the button.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.ellenia.filetDoChef.R;

public class LastOrderBehavior extends CoordinatorLayout.Behavior<View> {

  /**
   * Extra pixels to add above a Snackbar; it is set only to zero or to the sheet dimension.
   */
  private int sheetOffset;
  /**
   * Whether the button was visible when the sheet last left the collapsed or hidden state; once
   * true, it stays true.
   */
  private boolean hasBeenVisible;

  public LastOrderBehavior(Context context, AttributeSet attrs) {
  }

  @Override
  public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    boolean dependencyIsSnackbar = dependency instanceof Snackbar.SnackbarLayout;
    if (dependencyIsSnackbar) {
      sheetOffset = Math.max(0, sheetOffset);
    } else if (dependency instanceof NestedScrollView && dependency.getVisibility() == View.VISIBLE) {
      // Layout checks double as updates here: each check against a visible sheet raises the offset
      // to at least the sheet dimension.
      sheetOffset = Math.max(dependency.getContext().getResources()
        .getDimensionPixelSize(R.dimen.last_order_sheet_floating_action), sheetOffset);
    }
    return dependencyIsSnackbar || dependency instanceof NestedScrollView;
  }

  @Override
  public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    if (dependency instanceof Snackbar.SnackbarLayout) {
      float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
      // Subtracting sheetOffset keeps the button above both the Snackbar and a shown sheet.
      child.setTranslationY(translationY - sheetOffset);
    } else if (dependency instanceof NestedScrollView) {
      // A new callback is set on every change the sheet reports, and child must be a
      // FloatingActionButton or the casts below throw.
      BottomSheetBehavior.from(dependency).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public final void onStateChanged(View bottomSheet, int newState) {
          // 4 = collapsed, 5 = hidden
          if (newState == 4 || newState == 5) {
            if (hasBeenVisible) {
              ((FloatingActionButton) child).show();
              if (newState == 5) {
                child.setTranslationY(0);
                sheetOffset = 0;
              } else {
                View view = child;
                child.setTranslationY(-view.getContext().getResources()
                  .getDimensionPixelSize(R.dimen.last_order_sheet_floating_action));
              }
            } else {
              sheetOffset = 0;
            }
          } else {
            hasBeenVisible = child.getVisibility() == View.VISIBLE || hasBeenVisible;
            ((FloatingActionButton) child).hide();
          }
        }

        @Override
        public final void onSlide(View bottomSheet, float slideOffset) {
        }
      });
    }
    return true;
  }
}
