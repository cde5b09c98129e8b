/*
 * A RecyclerView that can paint a bottom fading edge over its content and report single taps
 * through an optional callback. The edge height comes from a style attribute, and a non-zero
 * height loads the drawable. After that, setChildCount decides whether the edge is drawn and
 * redraws at once. Touch events go both to a gesture detector, used only for single-tap-up, and to
 * the normal RecyclerView handling.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.view.GestureDetectorCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.ellenia.direto.R

class DeliveryRecyclerView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private var fadingEdgeHeight = 0
    private var hasFadingEdge = false

    private var fadingEdgeDrawable: Drawable? = null
    private var gestureDetector: GestureDetectorCompat
    private var onSingleTapUpListener: ((MotionEvent) -> Boolean?)? = null

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.DeliveryRecyclerView, 0, defStyleAttr)
            // height of the fading edge drawn at the bottom
            fadingEdgeHeight = array.getDimensionPixelSize(0, 0)
            array.recycle()
        }

        if (fadingEdgeHeight != 0) {
            hasFadingEdge = true
            fadingEdgeDrawable = AppCompatResources.getDrawable(context, com.ellenia.filetDoChef.R.drawable.fading_edge)
        }

        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.OnGestureListener {

            override fun onDown(e: MotionEvent): Boolean = false

            override fun onLongPress(e: MotionEvent) {}

            override fun onShowPress(e: MotionEvent) {}

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

            // Returns false when no listener is set or when the listener returns null.
            override fun onSingleTapUp(e: MotionEvent): Boolean = onSingleTapUpListener?.invoke(e) ?: false
        })
    }

    /**
     * Tells how many rows the list holds (-1 when unknown): the fading edge is kept only while
     * some of them are out of view.
     */
    fun setChildCount(count: Int) {
        // A count above the attached child views means rows are off screen: 10 rows with 6
        // children shows the edge, and 4 with 4 hides it. A count of -1 keeps the edge whenever
        // the drawable exists.
        hasFadingEdge = fadingEdgeDrawable != null && (count < 0 || count > childCount)
        invalidate()
    }

    fun setOnSingleTapUpListener(listener: ((MotionEvent) -> Boolean?)?) {
        this.onSingleTapUpListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored, so scrolling and flinging still reach RecyclerView.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        if (hasFadingEdge) {
            canvas.save()
            // Moves the origin to the bottom strip: a height of 800 and an edge of 48 draw the
            // drawable from y 752 to 800.
            canvas.translate(0f, (height - fadingEdgeHeight).toFloat())
            fadingEdgeDrawable!!.setBounds(0, 0, width, fadingEdgeHeight)
            fadingEdgeDrawable!!.draw(canvas)
            canvas.restore()
        }
    }
}
