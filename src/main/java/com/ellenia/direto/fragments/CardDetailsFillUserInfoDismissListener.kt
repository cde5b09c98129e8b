/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

object CardDetailsFillUserInfoDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
