/*
 * Builds a Snackbar's body in code: a white message beside a borderless action button, in one
 * vertical-centred row. The button starts gone, so a bar shows only its message until an action is
 * given.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The message and the action button of a Snackbar; the action stays hidden until it is given a
 * label.
 */
class SnackbarContentLayout(context: Context) : LinearLayout(context) {

    /**
     * Public so the Snackbar can set the message text on it directly.
     */
    val messageView: TextView = TextView(context)

    val actionView: Button = Button(context, null, android.R.attr.borderlessButtonStyle)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp converted to pixels for this screen. At density 2.0 that is 32px, and the end side
        // gets half of it, 16px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, 0, padding / 2, 0)

        messageView.setTextColor(Color.WHITE)
        messageView.setPadding(0, padding, 0, padding)
        // Width 0 with weight 1 lets the message take whatever width the button leaves, so a long
        // message wraps instead of pushing the button off the row.
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        // GONE rather than INVISIBLE, so a bar without an action gives the message the full width.
        actionView.visibility = View.GONE
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
