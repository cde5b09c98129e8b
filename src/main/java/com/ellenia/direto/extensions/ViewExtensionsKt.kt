@file:JvmName("ViewExtensionsKt")

package com.ellenia.direto.extensions

import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.support.v4.view.ViewCompat
import android.support.v4.widget.CompoundButtonCompat
import android.support.v4.widget.ImageViewCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

/**
 * The activity the view is shown in, found through its context.
 */
fun View.findActivity(): AppCompatActivity? {
    // A view's context may be a wrapper around the activity, such as a themed one, so the chain is
    // walked.
    var context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    // Null when no AppCompatActivity is in the chain, such as for a view built with the
    // application context.
    return null
}

fun View.applyBackground(drawable: Drawable?) {
    ViewCompat.setBackground(this, drawable)
}

/**
 * Fills the background with the colour, keeping the shape of a shaped background.
 */
fun View.applyBackgroundColor(color: Int) {
    val background = background
    if (background is GradientDrawable) {
        // mutate() first, so the new colour does not change the drawable state shared by other
        // views loaded from the same resource.
        background.mutate()
        background.setColor(color)
    } else {
        // Any other background is replaced by a plain colour and loses its shape.
        setBackgroundColor(color)
    }
}

fun View.setBackgroundTint(color: Int) {
    // One tint for every state, pressed and disabled included.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/**
 * Tints the picture of an image view, the background of any other view.
 */
fun View.tint(color: Int) {
    if (this is ImageView) {
        // Image views get the picture tinted, not their background.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    } else {
        setBackgroundTint(color)
    }
}

/**
 * Tints the check mark of a radio button or check box.
 */
fun CompoundButton.setButtonTint(color: Int) {
    CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color))
}

/**
 * The first drawable set around the text, or an empty one.
 */
fun TextView.compoundDrawable(): Drawable =
    (compoundDrawablesRelative + compoundDrawables).firstOrNull { it != null } ?: ColorDrawable()

/**
 * The compat call has a visible effect only where the platform supports elevation.
 */
fun setElevation(view: View, elevation: Float) {
    ViewCompat.setElevation(view, elevation)
}

/**
 * Reading gives the colour shown for the current state; writing replaces any colour state list
 * with one colour.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

fun Animation.onAnimationEnd(action: () -> Unit) {
    // Replaces any listener already set on the animation, so only the last action registered runs.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            action()
        }
    })
}
