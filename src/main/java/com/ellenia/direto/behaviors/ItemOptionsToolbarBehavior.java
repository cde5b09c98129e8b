/*
 * Shifts the attached view up by half of the vertical distance scrolled. Two sources feed the
 * shared scrollOffset. A RecyclerView scroll listener keeps a running scrollPosition and copies it
 * into scrollOffset. CoordinatorLayout vertical nested scrolls add their consumed distance and
 * then apply the translation.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class ItemOptionsToolbarBehavior extends CoordinatorLayout.Behavior<View> {
  /**
   * Scroll distance used for the translation; it is never below zero after an update.
   */
  private int scrollOffset;
  /**
   * Running total of RecyclerView dy, clamped at zero; only the scroll listener changes it.
   */
  private int scrollPosition;

  public static final int getScrollPosition(ItemOptionsToolbarBehavior behavior) {
    return behavior.scrollPosition;
  }

  public static final void setScrollPosition(ItemOptionsToolbarBehavior behavior, int value) {
    behavior.scrollPosition = value;
  }

  public static final void setScrollOffset(ItemOptionsToolbarBehavior behavior, int value) {
    behavior.scrollOffset = value;
  }

  public ItemOptionsToolbarBehavior(Context context, AttributeSet attrs) {
  }

  public ItemOptionsToolbarBehavior(RecyclerView recyclerView) {
    // With a null RecyclerView no listener is added, and only nested scrolls move the view.
    if (recyclerView != null) {
      recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) (new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          ItemOptionsToolbarBehavior behavior = ItemOptionsToolbarBehavior.this;
          ItemOptionsToolbarBehavior.setScrollPosition(behavior, ItemOptionsToolbarBehavior.getScrollPosition(behavior) + dy);
          if (ItemOptionsToolbarBehavior.getScrollPosition(ItemOptionsToolbarBehavior.this) < 0) {
            ItemOptionsToolbarBehavior.setScrollPosition(ItemOptionsToolbarBehavior.this, 0);
          }

          ItemOptionsToolbarBehavior sameBehavior = ItemOptionsToolbarBehavior.this;
          // This overwrites whatever nested scrolls had added, so the listener's total wins on
          // each RecyclerView scroll.
          ItemOptionsToolbarBehavior.setScrollOffset(sameBehavior, ItemOptionsToolbarBehavior.getScrollPosition(sameBehavior));
        }
      }));
    }

  }

  @Override
  public final boolean onStartNestedScroll(
      CoordinatorLayout parent,
      View child,
      View directTargetChild,
      View target,
      int nestedScrollAxes,
      int type) {

    return nestedScrollAxes == 2
        || super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
  }

  @Override
  public final void onNestedScroll(
      CoordinatorLayout parent,
      View child,
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type) {

    super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    if (dyConsumed != 0) {
      scrollOffset += dyConsumed;
      if (scrollOffset < 0) {
        scrollOffset = 0;
      }

      // Example: an offset of 101 gives a translation of -50.5 px, which moves the view up by half
      // the scrolled distance.
      child.setTranslationY(-(float) scrollOffset / 2);
    }
  }
}
