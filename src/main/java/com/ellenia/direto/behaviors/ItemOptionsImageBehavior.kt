/*
 * Moves a child of a CoordinatorLayout with a RecyclerView's vertical scroll: consumed scroll
 * slides it up at half speed, and pulling past the top pushes it down. An OverScrollHelper takes
 * the over-scroll in onNestedPreScroll and reports each new offset back through
 * onOverScrollUpdate, which writes it into a ViewOffsetHelper created at first layout.
 * onStartNestedScroll arms the helper, and onStopNestedScroll lets its spring return the offset to
 * zero. scrollOffset is written both by the RecyclerView scroll listener and by onNestedScroll.
 */
package com.ellenia.direto.behaviors

import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View

import com.ellenia.direto.interfaces.Pausable
import com.ellenia.direto.utils.ViewOffsetHelper

class ItemOptionsImageBehavior(view: RecyclerView?) : CoordinatorLayout.Behavior<View>(),
        OverScrollHelper.OnUpdateListener, Pausable {
    private val overScrollHelper = OverScrollHelper(this)

    private var viewOffsetHelper: ViewOffsetHelper? = null

    private var scrollOffset = 0

    private var scrollDistance = 0

    init {
        view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Running total of scrolled pixels, floored at 0: a total of 10 with dy -25
                // becomes 0, not -15.
                scrollDistance += dy
                if (scrollDistance < 0) {
                    scrollDistance = 0
                }
                scrollOffset = scrollDistance
            }

        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        // The helper is created once, on the first layout, and then reused; it is created and
        // notified only after the parent has laid the child out.
        val viewOffsetHelper = viewOffsetHelper ?: ViewOffsetHelper(child).also { viewOffsetHelper = it }
        viewOffsetHelper.onViewLayout()
        // Re-applies the current over-scroll after every layout. Because this is not an animation
        // call, it is skipped while the spring runs or while the helper is paused.
        onOverScrollUpdate(overScrollHelper.overScrollOffset, false)
        return true
    }

    override fun onOverScrollUpdate(offset: Int, fromAnimation: Boolean) {
        // A listener call that isn't from the spring is ignored while the spring is running, so
        // the spring alone drives the offset during that time.
        if (!fromAnimation && overScrollHelper.springAnimation.isRunning()) return
        // While the helper is paused, nothing moves. For the next step, scrollOffset 0 and offset
        // -90 give (0 + 90) / 3 = 30; any negative result is floored to 0.
        if (overScrollHelper.dragging) return

        // The image moves down by a third of the remaining over-scroll distance
        viewOffsetHelper?.topAndBottomOffset = Math.max(0f, (0 - scrollOffset - offset) / 3f).toInt()
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Every new nested scroll arms over-scroll and calls cancel() on the spring before the gesture
        // moves anything.
        overScrollHelper.startFling()
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(parent: CoordinatorLayout, child: View, target: View, type: Int) {
        // Passes the end of the gesture to the helper, which may start the spring back to zero.
        overScrollHelper.release(child)
        super.onStopNestedScroll(parent, child, target, type)
    }

    override fun onNestedPreScroll(parent: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        overScrollHelper.consumeOverScroll(scrollOffset, dy, consumed)
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(parent: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        if(dyConsumed == 0) return
        scrollOffset += dyConsumed
        if(scrollOffset < 0) {
            scrollOffset = 0
        }
        // Half-speed parallax: a scrollOffset of 40 gives translationY -20. Moves that consumed no
        // scroll return early above.
        child.translationY = -scrollOffset / 2f
    }

    override fun pause() {
        overScrollHelper.pause()
    }

    override fun resume() {
        overScrollHelper.resume()
    }

}
