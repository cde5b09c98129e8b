/*
 * Pager listener that acts only when a page is selected. It asks the fragment to show the field at
 * the new position, and both scroll callbacks are left empty.
 */
package com.ellenia.direto.fragments

import android.support.v4.view.ViewPager

class CardFieldPageChangeListener(
    private val fragment: CardDetailsFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do here.
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing to do here.
    }

    override fun onPageSelected(position: Int) {
        fragment.showFieldAt(position)
    }

}
