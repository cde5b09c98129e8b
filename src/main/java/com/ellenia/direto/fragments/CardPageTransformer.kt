/*
 * Shrinks each card page the farther it sits from the pager's centre.
 */
package com.ellenia.direto.fragments

import android.support.v4.view.ViewPager
import android.view.View

internal object CardPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.setLayerType(View.LAYER_TYPE_NONE, null)

        // Equals 1 minus 0.2 times the absolute position, so 0 gives 1.0 and -1 or 1 gives 0.8.
        val s = 1.0f + 0.2f * (if (position <= 0) 1 else -1) * position
        page.scaleX = s

        page.scaleY = s

    }


}
