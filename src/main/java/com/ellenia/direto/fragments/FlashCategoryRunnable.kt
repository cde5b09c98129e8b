/*
 * Posted runnable that flashes the category row at one list position. It gives the row's content
 * view a new yellow_to_white background and runs its transition for 700 ms.
 */
package com.ellenia.direto.fragments

import android.graphics.drawable.TransitionDrawable
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.view.View
import com.ellenia.direto.R

class FlashCategoryRunnable(
    private val fragment: StoreFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) {
            return
        }
        // Positions that are off screen have no view, so they are skipped, as is a fragment that
        // is no longer added.
        val view = fragment.layoutManager!!.findViewByPosition(position) ?: return
        val content = view.findViewById<View>(R.id.menu_category_content) ?: return
        // The cast below requires the drawable resource to be a TransitionDrawable.
        ViewCompat.setBackground(
            content,
            ResourcesCompat.getDrawable(
                fragment.resources,
                com.ellenia.filetDoChef.R.drawable.yellow_to_white,
                fragment.appCompatActivity.theme
            )
        )
        (content.background as TransitionDrawable).startTransition(700)
    }
}
