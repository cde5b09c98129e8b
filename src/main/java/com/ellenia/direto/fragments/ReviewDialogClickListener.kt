/*
 * Records the Play redirect with SurveyGoodRatingDetector, closes the dialog, then starts the
 * intent built by IntentsFactory.marketIntent.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.utils.SurveyGoodRatingDetector

/**
 * Leave review dialog click listener.
 */
class ReviewDialogClickListener(
    private val fragment: StoreFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        SurveyGoodRatingDetector.markRedirectedToPlay()
        dialog.dismiss()
        fragment.startActivity(IntentsFactory.marketIntent(fragment.activity))
    }
}
