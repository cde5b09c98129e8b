/*
 * Resumes the activity's postponed enter transition just before cardPreview is drawn.
 */
package com.ellenia.direto.fragments

import android.support.v4.app.ActivityCompat
import android.view.ViewTreeObserver
import com.ellenia.direto.R

class ResumeTransitionPreDrawListener internal constructor(private val fragment: CardDetailsFragment) : ViewTreeObserver.OnPreDrawListener {
	override fun onPreDraw(): Boolean {
		val cardPreview = fragment.findCachedViewById(R.id.cardPreview)!!
		// Removing itself first means this runs only once.
		cardPreview.viewTreeObserver.removeOnPreDrawListener(this)
		ActivityCompat.startPostponedEnterTransition(fragment.activity!!)
		// Returning true lets the pending draw go ahead.
		return true
	}
}
