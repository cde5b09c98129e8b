/*
 * Tracks how far content is pulled past its top and springs that distance back to zero.
 * consumeOverScroll adds negative scroll to overScrollOffset while a gesture is armed by
 * startFling. release starts the spring when the gesture ends, and the spring writes its value
 * back through a property and reports it with fromAnimation true. pause freezes reporting, and
 * resume restarts the spring.
 */
package com.ellenia.direto.behaviors

import android.content.res.Resources
import android.support.animation.DynamicAnimation
import android.support.animation.FloatPropertyCompat
import android.support.animation.SpringAnimation
import android.support.animation.SpringForce
import android.view.View

import com.ellenia.direto.interfaces.Pausable
import com.ellenia.direto.interfaces.PhotoOpenerActivity

import kotlin.math.roundToInt

class OverScrollHelper(private val listener: OnUpdateListener) : Pausable {
    /**
     * The animated property reads and writes overScrollOffset itself; the target object passed in
     * is never read.
     */
    val springAnimation = SpringAnimation(this, object : FloatPropertyCompat<Any>("amadoForever") {

        override fun setValue(`object`: Any, value: Float) {
            overScrollOffset = value.roundToInt()
            if (!dragging){
                listener.onOverScrollUpdate(overScrollOffset, true)
            }
        }

        // While paused, the spring reads the offset that pause saved.
        override fun getValue(`object`: Any): Float =
            if (dragging) offsetBeforeDrag.toFloat() else overScrollOffset.toFloat()
    }).apply {
        setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
        // Settles at 0 without bouncing.
        spring = SpringForce().apply {
            setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
            setStiffness(SpringForce.STIFFNESS_LOW)
            setFinalPosition(0f)
        }
    }

    var overScrollOffset = 0

    var dragging = false

    private var flinging = false

    private var offsetBeforeDrag = 0

    fun release(view: View) {
        flinging = false
        if (dragging)
            return
        // A pull beyond a quarter of the screen height, in an activity that can open a photo, is
        // left in place. With a 2000-pixel screen, the limit is -500.
        val closeToTop = overScrollOffset < -Resources.getSystem().displayMetrics.heightPixels / 4f
                && view.context is PhotoOpenerActivity
                && (view.context as PhotoOpenerActivity).canOpenPhoto()
        if (overScrollOffset < 0 && !closeToTop && !dragging) {
            springAnimation.start()
        }
    }

    override fun pause() {
        offsetBeforeDrag = overScrollOffset
        dragging = true
    }

    override fun resume() {
        dragging = false
        springAnimation.start()
    }

    fun startFling() {
        flinging = true
        springAnimation.cancel()
    }

    fun onNestedScrollStarted() {
        startFling()
    }

    fun onNestedScrollStopped(child: View) {
        release(child)
    }

    // Only over-scrolls while the content is scrolled to (or next to) its top
    fun consumeOverScroll(scrollOffset: Int, dy: Int, consumed: IntArray) {
        // The new offset must stay below 0. At -20, a dy of 15 is taken and gives -5, but a dy of
        // 25 is passed on whole and the offset stays at -20.
        if (scrollOffset <= 1 && flinging && overScrollOffset + dy < 0) {
            consumed[1] += dy
            overScrollOffset += dy
            if(!dragging){
                listener.onOverScrollUpdate(overScrollOffset, false)
            }
        }
    }

    interface OnUpdateListener {
        fun onOverScrollUpdate(offset: Int, fromAnimation: Boolean)
    }
}
