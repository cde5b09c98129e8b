/*
 * Builds a plain bottom bar inside a parent found by walking up from a view, and keeps one shown
 * bar per key in a shared map. make finds the parent and builds the view, show attaches it and
 * schedules the timeout, and dismiss, by timeout or by a caller, detaches it and clears its key.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.graphics.Color
import android.support.design.widget.CoordinatorLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A bar at the bottom of a screen, like the design library's Snackbar. A key names whose bar it
 * is: showing a bar dismisses the one shown before under the same key.
 */
class Snackbar private constructor(private val parent: ViewGroup, text: CharSequence, private val duration: Int, private val key: String) {

    val view: SnackbarLayout = SnackbarLayout(parent.context)

    val context: Context
        get() = parent.context

    /**
     * One instance, so dismiss cancels exactly the callback show posted.
     */
    private val timeout = Runnable { dismiss(DISMISS_EVENT_TIMEOUT) }

    init {
        val content = SnackbarContentLayout(parent.context)
        content.messageView.text = text
        view.addView(content)
    }

    fun show() {
        // A bar already attached is not added or registered again.
        if (view.parent != null) {
            return
        }
        // The earlier bar under this key leaves before this one takes its place.
        shown[key]?.dismiss(DISMISS_EVENT_CONSECUTIVE)
        shown[key] = this

        val params = when (parent) {
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.BOTTOM }
            is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        parent.addView(view, params)

        // LENGTH_SHORT waits 1.5 s, LENGTH_LONG 2.75 s, LENGTH_INDEFINITE never times out, and any
        // other value is milliseconds, so 4000 waits 4 s; since LENGTH_LONG is 0, a duration of 0
        // means long.
        when (duration) {
            LENGTH_SHORT -> view.postDelayed(timeout, 1500)
            LENGTH_LONG -> view.postDelayed(timeout, 2750)
            LENGTH_INDEFINITE -> {}
            else -> view.postDelayed(timeout, duration.toLong())
        }
    }

    fun dismiss(event: Int) {
        view.removeCallbacks(timeout)
        parent.removeView(view)
        // Only the bar still registered clears the key, so dismissing an older bar leaves a newer
        // one under the same key in place.
        if (shown[key] === this) {
            shown.remove(key)
        }
    }

    class SnackbarLayout(context: Context) : FrameLayout(context) {
        init {
            setBackgroundColor(Color.parseColor("#323232"))
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        const val DISMISS_EVENT_ACTION = 1
        const val DISMISS_EVENT_TIMEOUT = 2
        const val DISMISS_EVENT_MANUAL = 3
        const val DISMISS_EVENT_CONSECUTIVE = 4

        /**
         * Static, so it outlives screens and holds the bar each key showed last until that bar is
         * dismissed.
         */
        private val shown = HashMap<String, Snackbar>()

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int, key: String): Snackbar =
                Snackbar(findSuitableParent(view), text, duration, key)

        /**
         * The bars of the app's screens stay until they are closed.
         */
        @JvmStatic
        fun defaultDuration(): Int = LENGTH_INDEFINITE

        // The nearest CoordinatorLayout, else the window's content frame, else the nearest frame.
        private fun findSuitableParent(view: View): ViewGroup {
            var current: View? = view
            var fallback: ViewGroup? = null
            // Walking up, fallback is overwritten at each frame, so it ends as the outermost
            // FrameLayout met; it is used only when neither a CoordinatorLayout nor the content
            // frame is found.
            while (current != null) {
                if (current is CoordinatorLayout) {
                    return current
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        return current
                    }
                    fallback = current
                }
                current = current.parent as? View
            }
            // With no frame at all the view itself must be a ViewGroup, or the cast throws
            // ClassCastException.
            return fallback ?: view as ViewGroup
        }
    }
}
