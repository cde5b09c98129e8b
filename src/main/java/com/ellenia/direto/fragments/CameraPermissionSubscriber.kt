/*
 * Handles the outcome of the camera permission request made by OpenCameraClickListener by
 * branching on the result code.
 */
package com.ellenia.direto.fragments

import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import com.ellenia.direto.utils.Ask
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.filetDoChef.R

class CameraPermissionSubscriber internal constructor(private val outer: OpenCameraClickListener, private val activity: FragmentActivity) : OnNextSubscriber<Ask.PermissionResult>() {
	override fun onNext(t: Ask.PermissionResult) {
		// Code 0 asks again with this same subscriber, so the request can repeat. 1 opens saved
		// cards through the outer listener's fragment. 2 shows a warning dialog whose OK button
		// does nothing but close it. Any other code is ignored.
		when (t.resultCode) {
			0 -> t.requestAgain(activity, this)
			1 -> outer.fragment.openSavedCards()
			2 -> AlertDialog.Builder(activity, R.style.DeliveryAlertDialog)
					.setTitle(R.string.warning)
					.setMessage(R.string.advise_to_allow_camera)
					.setPositiveButton(R.string.ok, NoOpDialogClickListener)
					.show()
		}
	}
}
