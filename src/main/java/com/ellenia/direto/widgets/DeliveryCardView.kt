/*
 * A CardView under the app's own name, with no behaviour added.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet

class DeliveryCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr)
