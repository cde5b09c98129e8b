/*
 * Spaces RecyclerView items apart and paints a drawable under the laid-out children.
 * getItemOffsets reserves default_divider_height above every item except adapter position 0, while
 * onDraw draws the translucent drawable from each child's bottom-margin edge for its intrinsic
 * height, across the padded width.
 */
package com.ellenia.direto.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

import com.ellenia.filetDoChef.R

class DefaultDividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = context.resources.getDrawable(R.color.translucent)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            return
        }

        outRect.top = context.resources.getDimensionPixelOffset(R.dimen.default_divider_height)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // Subtracting one leaves the last laid-out child without a drawn divider; with zero or one
        // child the range is empty.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
