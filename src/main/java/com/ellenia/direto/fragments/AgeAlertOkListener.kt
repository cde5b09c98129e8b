/*
 * On click, saves the current epoch-millis time under a preference key built from the store id,
 * then dismisses the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.presenters.StoreParentPresenter

internal class AgeAlertOkListener(private val fragment: StoreParentFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        (fragment.presenter as StoreParentPresenter).let { p ->
            p.appPreferences.putLong("dismissed_age_warning_${p.store!!.id}", System.currentTimeMillis())
            di.dismiss()
        }
    }
}
