/*
 * Draws the theme's list divider between RecyclerView items. getItemOffsets reserves space of the
 * divider's size below each item in vertical mode, or to its right otherwise. onDraw paints the
 * divider into that space, using each child's decorated bounds and translation. orientation is set
 * to 1 in init and is only read after that.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

class DividerItemDecorationWithPadding(context: Context) : RecyclerView.ItemDecoration() {

    companion object {

        /**
         * Read through obtainStyledAttributes, so the drawable is the one given by the current
         * theme's listDivider attribute.
         */
        private val ATTRS: IntArray = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Drawable to use as a divider.
     */
    var divider : Drawable? = null

    /**
     * Current orientation; 1 is vertical, anything else horizontal.
     */
    private var orientation: Int

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        if (divider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // The TypedArray must be recycled after the drawable is read from it.
        a.recycle()
        orientation = 1
    }

    /**
     * One Rect is reused for every child on every draw, so no new Rect is made per frame.
     */
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager or a divider nothing is drawn.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == 1) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the canvas is clipped so dividers do not paint over the padding; the
        // left and right edges are the same either way.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        }

        // The last child gets no divider below it
        for (i in 0..parent.childCount - 2) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to an item while it is moving or
            // animating.
            val bottom = bounds.bottom + Math.round(child.translationY)
            // The divider fills the bottom strip of the decorated bounds, the space reserved by
            // getItemOffsets: a bottom of 200 with a height of 2 draws from 198 to 200.
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            // Without clipping the divider spans the whole height of the RecyclerView.
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        // Unlike drawVertical, this loop also draws after the last child.
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            // When there is no layout manager, bounds keeps the values from the previous child.
            if (parent.layoutManager != null) {
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            }
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            // With no divider, items get no extra spacing.
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == 1) {
            // Every item gets this offset, the last one included, even though drawVertical paints
            // nothing below the last item.
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }
}
