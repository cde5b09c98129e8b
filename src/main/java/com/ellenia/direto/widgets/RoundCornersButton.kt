/*
 * Gives AppCompatButton a rounded primary-colour background and white text whichever constructor
 * is used.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.util.TypedValue
import com.ellenia.filetDoChef.R

/**
 * A button on a rounded background in the primary colour; setBackgroundTint recolours it.
 */
class RoundCornersButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * With no primary constructor this block runs in each constructor after super, so it replaces
     * any background set in layout XML; the 24 dp radius is converted to pixels.
     */
    init {
        background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
