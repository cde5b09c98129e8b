package com.ellenia.direto.widgets

import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet

/**
 * A radio button that a second tap unchecks.
 */
class ToggleableRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.support.v7.appcompat.R.attr.radioButtonStyle)
    : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun toggle() {
        // RadioButton's own toggle only ever checks. Flipping here lets a second tap uncheck.
        isChecked = !isChecked
    }

    // The choice shows at once, as a list row's state does, without the framework's check animation.
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        jumpDrawablesToCurrentState()
    }
}
