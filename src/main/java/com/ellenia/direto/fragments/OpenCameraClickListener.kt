/*
 * Starts saved cards only on devices with a camera: it opens them directly when camera permission
 * is already granted, and otherwise requests it and lets CameraPermissionSubscriber handle the
 * result.
 */
package com.ellenia.direto.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import android.view.View
import com.ellenia.direto.utils.Ask

internal class OpenCameraClickListener(val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		// A fragment with no activity ignores the click.
		val activity = fragment.activity ?: return
		val pm = activity.packageManager
		// Without a camera feature the click does nothing.
		if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// The permissions array is set on the Ask instance before requestPermissions is
				// called.
				Ask.from(activity).also { it.permissions = arrayOf(Manifest.permission.CAMERA) }
						.requestPermissions(CameraPermissionSubscriber(this, activity))
			} else fragment.openSavedCards()
		}
	}
}
