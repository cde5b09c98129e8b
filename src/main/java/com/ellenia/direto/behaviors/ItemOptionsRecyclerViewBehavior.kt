/*
 * Positions a child by the action bar height and moves it with a RecyclerView's scroll. With no
 * scroll and no over-scroll it sits actionBarHeight pixels down, it rises as the content scrolls,
 * and it is pushed further down when the content is pulled past its top. Layout, every nested
 * scroll and every OverScrollHelper update end in onOverScrollUpdate, which writes the result into
 * a ViewOffsetHelper. While the child is inside the action bar height, onNestedPreScroll also
 * takes about half of each scroll. The layout, scroll and pause callbacks are final, so a subclass
 * cannot change them.
 */
package com.ellenia.direto.behaviors

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.Pausable
import com.ellenia.direto.utils.ViewOffsetHelper

open class ItemOptionsRecyclerViewBehavior : CoordinatorLayout.Behavior<View>, OverScrollHelper.OnUpdateListener, Pausable {

    lateinit var overScrollHelper : OverScrollHelper

    private var viewOffsetHelper: ViewOffsetHelper? = null

    private var actionBarHeight : Int = 0

    private var scrollOffset : Int = 0

    private var scrollDistance : Int = 0

    private var context : Context? = null

    /**
     * Without a Context parameter, the application instance supplies the theme and resources used
     * for actionBarHeight.
     */
    constructor(view: RecyclerView?) : super() {
        context = DeliveryApplication.getInstance()
        initialize(view)
    }

    /**
     * This constructor attaches no scroll listener, so scrollOffset changes only through
     * onNestedScroll.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initialize(null)
    }

    private fun initialize(view: RecyclerView?) {
        val value = TypedValue()
        if (context!!.theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
            // Stays 0 if the theme does not resolve actionBarSize; for example, 56dp at density 3
            // gives 168 pixels.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, context!!.resources.displayMetrics)
        overScrollHelper = OverScrollHelper(this)
        view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
                if (scrollDistance < 0) {
                    scrollDistance = 0
                }
                scrollOffset = scrollDistance
            }

        })
    }

    final override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        val viewOffsetHelper = viewOffsetHelper ?: ViewOffsetHelper(child).also { viewOffsetHelper = it }
        viewOffsetHelper.onViewLayout()
        onOverScrollUpdate(overScrollHelper.overScrollOffset, false)
        return true
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    final override fun onOverScrollUpdate(offset: Int, fromAnimation: Boolean) {
        if (!fromAnimation && overScrollHelper.springAnimation.isRunning()) return
        if (overScrollHelper.dragging) return
        // Example with actionBarHeight 168: scrollOffset 40 and offset 0 give 128, scrollOffset
        // 200 is floored to 0, and an over-scroll of -30 at scrollOffset 0 gives 198.
        viewOffsetHelper?.topAndBottomOffset = Math.max(0f, (actionBarHeight - scrollOffset - offset).toFloat()).toInt()
    }

    final override fun onNestedPreScroll(parent: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        overScrollHelper.consumeOverScroll(scrollOffset, dy, consumed)
        // While scrolling within the action bar height, take half of the scroll ourselves
        if (dy != 0 && scrollOffset + dy < actionBarHeight && scrollOffset + dy > 0)
            // Integer division truncates toward zero, and an odd scrollOffset adds one pixel:
            // scrollOffset 11 with dy 7 gives 3 + 1 = 4, and with dy -7 gives -3 + 1 = -2. This
            // amount is added to any over-scroll the helper has already taken.
            consumed[1] += dy / 2 + scrollOffset % 2
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
    }

    final override fun onNestedScroll(parent: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // Unlike the image behavior, this total is not floored at 0 here. The offset is recomputed
        // after every nested scroll.
        scrollOffset += dyConsumed
        onOverScrollUpdate(overScrollHelper.overScrollOffset, false)
    }

    final override fun pause() {
        overScrollHelper.pause()
    }

    final override fun resume() {
        overScrollHelper.resume()
    }
}
