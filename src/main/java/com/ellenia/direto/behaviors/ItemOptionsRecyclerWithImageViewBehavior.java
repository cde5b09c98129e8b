/*
 * Extends the item-options RecyclerView behavior so that it also accepts purely vertical nested
 * scrolls, and tells the parent's over-scroll helper when each nested scroll starts and stops.
 */
package com.ellenia.direto.behaviors;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemOptionsRecyclerWithImageViewBehavior extends ItemOptionsRecyclerViewBehavior {

  // Lets the no-argument constructor start without a RecyclerView.
  private ItemOptionsRecyclerWithImageViewBehavior(byte ignored) {
    this(null);
  }

  public ItemOptionsRecyclerWithImageViewBehavior(RecyclerView recyclerView) {
    super(recyclerView);
  }

  @Override
  public final boolean onStartNestedScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      View directTargetChild,
      View target,
      int nestedScrollAxes,
      int type) {

    // The helper hears of the start even when this method goes on to refuse the scroll.
    getOverScrollHelper().onNestedScrollStarted();
    // 2 is the vertical axis flag; a combined vertical-plus-horizontal value of 3 fails this check
    // and is left to the superclass.
    return nestedScrollAxes == 2
        || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
  }

  @Override
  public final void onStopNestedScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      View target,
      int type) {

    getOverScrollHelper().onNestedScrollStopped(child);
    super.onStopNestedScroll(coordinatorLayout, child, target, type);
  }

  public ItemOptionsRecyclerWithImageViewBehavior() {
    this((byte) 0);
  }
}
