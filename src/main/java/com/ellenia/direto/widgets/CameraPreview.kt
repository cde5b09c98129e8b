package com.ellenia.direto.widgets

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import timber.log.Timber
import java.io.IOException

/**
 * Shows the preview of an open camera; the owner of the camera releases it.
 */
@Suppress("DEPRECATION")
class CameraPreview(context: Context, private val camera: Camera) : SurfaceView(context), SurfaceHolder.Callback {

    init {
        // The preview starts only once the surface exists, in surfaceCreated.
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            // An IOException is logged and the view stays blank. Other exceptions propagate.
            Timber.e(e, "Error setting camera preview")
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Without a surface there is nothing to draw the preview on.
        if (holder.surface == null) {
            return
        }
        // The preview is restarted on the changed surface.
        try {
            // The preview is stopped before the display is set again. A failure here only means it
            // was not running.
            camera.stopPreview()
        } catch (e: Exception) {
            // the preview was not running
        }
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: Exception) {
            Timber.e(e, "Error restarting camera preview")
        }
    }

    /**
     * Nothing is stopped here; the camera's owner stops and releases it.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
