/*
 * Makes smooth scrolls stop with the target item aligned to the top of the list, and ignores
 * requests from children to be scrolled into view.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.view.View

class SnappingLinearLayoutManager(ctx: Context) : LinearLayoutManager(ctx) {
    private var topOffset: Int = 0

    /**
     * Must be assigned before any smooth scroll runs, because the scroller reads it while
     * computing each distance.
     */
    internal lateinit var recyclerView: RecyclerView

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = TopSnappedSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * Returning false refuses the request, so focus changes and child rectangle requests never
     * scroll the list.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
        return false
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean,
                                               focusedChildVisible: Boolean): Boolean {
        return false
    }

    inner class TopSnappedSmoothScroller(ctx: Context) : LinearSmoothScroller(ctx) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Starts a vertical (axis 2), non-touch (type 1) nested scroll so that
            // nested-scrolling parents follow the programmatic scroll; topOffset is added to the
            // top-snapped distance.
            recyclerView.startNestedScroll(2, 1)
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + topOffset
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer manager so the scroller knows which direction the target lies
            // in.
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
