/*
 * A horizontal bar that overlays two fills on a rounded base: a main progress in color and a
 * sub-progress in the same color at reduced alpha. It can also carry circular markers with
 * tooltips. Each time a percentage is set, its fill width is computed in pixels from a width
 * measured once against the screen, less any marker margin. Children are stacked as base,
 * sub-progress, progress and then markers, and removeMarkers depends on that order.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.support.v4.graphics.ColorUtils
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.TooltipCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.ellenia.filetDoChef.R
import kotlin.math.ceil

class DoubleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var baseView: View = View(context)
    private var progressView: View = View(context)
    private var subProgressView: View = View(context)

    private var progress: Double = 0.0
    private var subProgress: Double = 0.0
    private var markerMargin = 0

    // Width measured against the screen width, minus 32dp
    private val viewportWidth: Int by lazy {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The property is lazy, so this measure runs only on the first read, and later layout
        // changes do not update the width.
        measure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()
    }

    /**
     * markerMargin is 0 until the first addMarker call sets it to 10dp, which narrows every later
     * fill and marker position.
     */
    private val selfMeasuredWidth: Int
        get() = viewportWidth - markerMargin

    var color: Int = Color.BLACK
        set(value) {
            field = value
            updateColors()
        }

    /**
     * Alpha 85 out of 255, roughly a third opaque, is used for the sub-progress fill.
     */
    private var alphaColor: Int
        get() = ColorUtils.setAlphaComponent(color, 85)
        set(value) {}

    var progressPercent: Double
        get() = progress
        set(value) {
            progress = value
            if (progress > 100) {
                progress = 100.0
            }
            // Only values above 100 are capped. For example, a width of 300 and a progress of 33.3
            // give ceil(99.9) = 100 px. The width is fixed here and is not recomputed if
            // markerMargin changes later.
            progressView.layoutParams.width = ceil(selfMeasuredWidth * (progress / 100.0)).toInt()
            progressView.requestLayout()
        }

    var subProgressPercent: Double
        get() = subProgress
        set(value) {
            subProgress = value
            if (subProgress > 100) {
                subProgress = 100.0
            }
            subProgressView.layoutParams.width = ceil(selfMeasuredWidth * (subProgress / 100.0)).toInt()
            subProgressView.requestLayout()
        }

    init {

        baseView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        subProgressView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        progressView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        baseView.background = context.resources.getDrawable(R.drawable.rounded_corners_background_progressbar)

        if (childCount > 0) {
            removeAllViews()
        }

        // The views are added in this order so progress draws above sub-progress, which draws
        // above the base.
        addView(baseView)
        addView(subProgressView)
        addView(progressView)

        updateColors()
    }

    fun addMarker(position: Double, tooltip: String?) {

        markerMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        // Unlike the percent setters, position is a fraction of the width: 0.5 on a 300 px bar
        // puts the marker's left edge at 150.
        val markerPosition = selfMeasuredWidth * position

        val marker = View(context)
        marker.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val markerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        val markerVerticalPosition = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,-3f, context.resources.displayMetrics).toInt()

        marker.layoutParams.width = markerSize
        marker.layoutParams.height = markerSize
        marker.y = markerVerticalPosition.toFloat()
        marker.background = context.resources.getDrawable(R.drawable.promotions_circle)

        addView(marker)
        marker.x = markerPosition.toFloat()

        if (tooltip != null) {

            val tooltipSize = markerSize * 4

            // The tooltip view has no background, so it acts as an invisible, larger touch target
            // that carries the tooltip text.
            val tooltipView = View(context)
            tooltipView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tooltipView.layoutParams.width = tooltipSize
            tooltipView.layoutParams.height = tooltipSize
            tooltipView.y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,-8f, context.resources.displayMetrics)
            tooltipView.background = null

            addView(tooltipView)

            // Centres the target on the marker: with a 30 px marker the target is 120 px wide and
            // starts 45 px left of the marker's x, so both centres fall at x + 15.
            tooltipView.x = markerPosition.toFloat() - tooltipSize/2 + markerSize/2
            TooltipCompat.setTooltipText(tooltipView, tooltip)
        }
    }

    /**
     * Takes off every marker and tooltip target added by addMarker; the bars stay.
     */
    fun removeMarkers() {
        // Relies on progressView being the last bar child, since each addMarker call appends one
        // or two views after it.
        val firstMarker = indexOfChild(progressView) + 1
        removeViews(firstMarker, childCount - firstMarker)
    }

    private fun updateColors() {

        // mutate gives each fill its own drawable state, so tinting one does not tint the other or
        // other users of the same resource.
        var d = DrawableCompat.wrap(context.resources.getDrawable(R.drawable.rounded_corners_base_progressbar).mutate())
        DrawableCompat.setTint(d, color)
        progressView.setBackgroundDrawable(d)

        d = DrawableCompat.wrap(context.resources.getDrawable(R.drawable.rounded_corners_base_progressbar).mutate())
        DrawableCompat.setTint(d, alphaColor)
        subProgressView.setBackgroundDrawable(d)
    }
}
