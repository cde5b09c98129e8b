/*
 * Data-binding adapters that link a MutableLiveData to a view property. Each adapter observes the
 * data with the view's activity as lifecycle owner, so updates stop when that activity is
 * destroyed. Nothing is bound when no activity is found or the data is null. The fade adapters
 * animate alpha over FADE_MS and change the text, title or visibility at the midpoint or at the
 * end.
 */
package com.ellenia.direto.utils

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.BindingAdapter
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.extensions.setBackgroundTint

/**
 * A null value becomes 0, which is View.VISIBLE.
 */
@BindingAdapter("mutableVisibility")
fun View.bindMutableVisibility(data : MutableLiveData<Int>?) {
    findActivity()?.let { activity  ->
        data?.observe(activity, Observer {
            this.visibility = it?:0
        })
    }
}

@BindingAdapter("mutableText")
fun View.bindMutableText(data: MutableLiveData<String>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            (this as? TextView)?.text = it
        })
    }
}

@BindingAdapter("mutableTextOrHide")
fun View.bindMutableTextOrHide(data: MutableLiveData<String>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            (this as? TextView)?.text = it
            // Runs after the text is set, so a null or empty value both clears the text and hides
            // the view.
            this@bindMutableTextOrHide.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
    }
}

@BindingAdapter("mutableTitle")
fun View.bindMutableTitle(data: MutableLiveData<String>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            (this as? Toolbar)?.title = it
        })
    }
}

@BindingAdapter("mutableSpannableText")
fun View.bindMutableSpannableText(data: MutableLiveData<SpannableString>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            (this as? TextView)?.text = it
        })
    }
}

@BindingAdapter("mutableBooleanVisibility")
fun View.bindMutableBooleanVisibility(data: MutableLiveData<Boolean>?) {
    findActivity()?.let { activity  ->
        data?.observe(activity, Observer {
            // Null and false both hide the view with GONE, so it takes up no layout space.
            this.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }
}

@BindingAdapter("mutableNotBooleanVisibility")
fun View.bindMutableNotBooleanVisibility(data: MutableLiveData<Boolean>?) {
    findActivity()?.let { activity  ->
        data?.observe(activity, Observer {
            // The reverse of mutableBooleanVisibility: null and false both show the view.
            this.visibility = if (it == true) View.GONE else View.VISIBLE
        })
    }
}

/**
 * Unlike the other adapters this one throws, either when the color is null or when the view is not
 * an ImageView; it tints a wrapped copy of the current drawable and sets that copy back on the
 * image.
 */
@BindingAdapter("customIconColor")
fun View.bindCustomIconColor(color : Int?) {
    if (color == null) throw Exception("Type a Color")
    val imageView =  this as? ImageView ?: throw Exception("customIconColor works only for ImageView")
    imageView.drawable.let {
        DrawableCompat.wrap(it).apply {
           DrawableCompat.setTint(this,color)
        }
    }.run {
        imageView.setImageDrawable(this)
    }
}

@BindingAdapter("mutableButtonEnable")
fun View.bindMutableButtonEnable(data: MutableLiveData<Boolean>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            // A null value disables the view.
            this.isEnabled = it?:false
        })
    }
}

@BindingAdapter("mutableBackgroundTint")
fun View.bindMutableBackgroundTint(data: MutableLiveData<Int>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            // A null value falls back to the shared color setting, which starts as black.
            val color = it ?: AppSettings.default.color
            setBackgroundTint(color)
        })
    }
}

/**
 * Only a RadioButton or a CheckBox is changed, null counts as unchecked, and other view types are
 * ignored.
 */
@BindingAdapter("mutableChecked")
fun View.bindMutableChecked(data: MutableLiveData<Boolean>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer {
            (this as? RadioButton)?.isChecked = it ?: false
            (this as? CheckBox)?.isChecked = it ?: false
        })
    }
}

/**
 * Shows each new text by fading the old one out and the new one in.
 */
@BindingAdapter("fadeText")
fun View.fadeText(data: MutableLiveData<String>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer { text ->
            val textView = this as? TextView ?: return@Observer
            // When the text is unchanged no fade runs, so repeated equal values do not make the
            // view flicker.
            if (textView.text?.toString() == text) return@Observer
            // The text is swapped only after the fade-out ends, so the full change takes twice
            // FADE_MS, 300 ms.
            textView.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                textView.text = text
                textView.animate().alpha(1f).setDuration(FADE_MS)
            }
        })
    }
}

@BindingAdapter("fadeToolbarTitle")
fun View.fadeToolbarTitle(data: MutableLiveData<String>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer { title ->
            val toolbar = this as? Toolbar ?: return@Observer
            // There is no equality check here, so every emitted value fades the toolbar out and
            // back in.
            toolbar.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                toolbar.title = title
                toolbar.animate().alpha(1f).setDuration(FADE_MS)
            }
        })
    }
}

/**
 * Fades the view in while the value is true, and out to GONE otherwise.
 */
@BindingAdapter("goneWithFade")
fun View.goneWithFade(data: MutableLiveData<Boolean>?) {
    findActivity()?.let { activity ->
        data?.observe(activity, Observer { fadeVisible(it == true) })
    }
}

@BindingAdapter("inverseGoneWithFade")
fun View.inverseGoneWithFade(data: MutableLiveData<Boolean>?) {
    // The reverse of goneWithFade: null and false fade the view in.
    findActivity()?.let { activity ->
        data?.observe(activity, Observer { fadeVisible(it != true) })
    }
}

private fun View.fadeVisible(visible: Boolean) {
    // Canceling first stops a running fade-out from setting GONE after the view has been asked to
    // show again, because withEndAction runs only when an animation ends normally.
    animate().cancel()
    if (visible) {
        // A hidden view starts from alpha 0; one that is already visible fades up from its current
        // alpha.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(FADE_MS)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(FADE_MS).withEndAction { visibility = View.GONE }
    }
}

/**
 * Unlike customIconColor, this one does nothing for a null color or a view that is not an
 * ImageView.
 */
@BindingAdapter("tintIcon")
fun View.tintIcon(color: Int?) {
    val imageView = this as? ImageView ?: return
    color?.let { imageView.setColorFilter(it) }
}

private const val FADE_MS = 150L
