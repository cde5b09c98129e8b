/*
 * Each invocation returns a new, blank support-library Fragment instance.
 */
package com.ellenia.direto.fragments

import android.support.v4.app.Fragment

internal object EmptyFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment =
            Fragment()
}
