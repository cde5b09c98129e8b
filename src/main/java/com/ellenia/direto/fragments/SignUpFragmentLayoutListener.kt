/*
 * A one-shot layout callback for the sign-up fragment. Every lookup goes through fragment.view by
 * id, so the fragment's view must exist whenever a layout pass fires. Once the scroll has been
 * computed, the listener is handed to Utils.removeLayoutListener.
 */
package com.ellenia.direto.fragments

import android.support.v4.widget.NestedScrollView
import android.view.ViewTreeObserver
import com.ellenia.direto.R
import com.ellenia.direto.utils.Utils

// Once the scroll view has a height, scrolls it so that its last child is fully visible.
internal class SignUpFragmentLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    private val fragment: SignUpFragment

    constructor(fragment: SignUpFragment) {
        this.fragment = fragment
    }

    override fun onGlobalLayout() {

        val scrollView = fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up)

        val height = scrollView.height

        // Height is 0 before the first real layout pass, so the listener keeps waiting until then.
        if (height > 0) {
            Utils.removeLayoutListener(fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up), this)

            val scrollViewForChild = fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up)
            val scrollViewForCount = fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up)
            val bottom = scrollViewForChild.getChildAt(scrollViewForCount.childCount - 1).bottom
            val scrollViewForPadding = fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up)
            val paddingBottom = scrollViewForPadding.paddingBottom

            val scrollViewForOffset = fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up)

            // Example: child bottom 1200, padding 40, height 800, scrollY 100 gives 1200 + 40 -
            // 800 - 100 = 340 pixels down; a negative result scrolls up.
            val offset = bottom + paddingBottom - height - scrollViewForOffset.scrollY

            fragment.view!!.findViewById<NestedScrollView>(R.id.scroll_sign_up).smoothScrollBy(0, offset)
        }
    }
}
