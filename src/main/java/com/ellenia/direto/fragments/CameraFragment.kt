/*
 * Drives a back-camera preview that repeatedly autofocuses, takes a photo and runs on-device text
 * recognition to read payment card details from it. Starting the camera creates a temp JPEG file
 * and a content URI for it, opens and configures the camera and attaches a preview. After 500 ms
 * it starts two timers: one autofocuses every second and takes a picture once focus completes, and
 * the other shows a warning dialog every 30 seconds. The picture callback writes the JPEG into the
 * prepared file, then interpretPicture rotates the image, parses the recognized lines into the
 * view model's cardDetails map and publishes it. When the published map holds a non-empty
 * cardNumber, the observer releases the camera and finishes the activity with the map as its
 * result.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.FileProvider
import android.view.View

import com.ellenia.direto.databinding.CameraFragmentBinding
import com.ellenia.direto.extensions.formatDate
import com.ellenia.direto.extensions.runDelayed
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.viewmodel.CameraViewModel
import com.ellenia.direto.widgets.CameraPreview
import com.ellenia.filetDoChef.R
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import kotlinx.android.synthetic.main.camera_fragment.*

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class CameraFragment : BaseFragment<CameraViewModel, CameraFragmentBinding>() {
    override val layoutId = R.layout.camera_fragment
    override val viewModelClass = CameraViewModel::class.java

    /**
     * pictureUri and picturePath both point at the one temp file made in preparePictureUri, so
     * each capture overwrites that file.
     */
    private var pictureUri: Uri? = null
    private var picturePath: String = ""
    /**
     * Set by releaseCamera and cleared by startCamera; onResume restarts the camera only when it
     * is true, and safeAutoFocus does nothing while it is true.
     */
    private var cameraStopped: Boolean = false
    /**
     * Set when focus completes and cleared at the end of the picture callback, so the one-second
     * timer does not start a second takePicture while one is in progress.
     */
    private var capturing: Boolean = false
    private var cameraPreview: CameraPreview? = null
    private var warningDialog: AlertDialog? = null

    private var camera: Camera? = null

    /**
     * A cancelled Timer cannot schedule again, so startRepeatingTasks replaces both timers with
     * new instances.
     */
    private var timeoutTimer = Timer()
    private var autoFocusTimer = Timer()

    /**
     * The preview is restarted first because taking a picture stops it. The bytes are written only
     * when the file from preparePictureUri still exists and a URI was obtained.
     */
    private val pictureCallback = Camera.PictureCallback { data, camera ->
        camera.startPreview()
        val pictureFile = File(picturePath)

        if (pictureFile.exists()) {
            val uri = pictureUri ?: return@PictureCallback
            val fos = FileOutputStream(pictureFile)
            fos.write(data)
            fos.close()

            // interpretPicture reads the image back through the URI, so the bytes must be written
            // and the stream closed before this call.
            interpretPicture(uri)
        }

        capturing = false
    }

    override fun setupObservers() {
        binding.setViewModel(viewModel)
        // Only a non-empty cardNumber ends the screen; name, expiry or CVV on their own stay in
        // the map and keep scanning going.
        viewModel.cardDetailsLiveData.observe(viewLifecycleOwner, Observer<HashMap<String, String>> { map ->
            map?.get("cardNumber")?.let {
                if (!it.isEmpty()) {
                    releaseCamera()
                    // Cancelling the timeout stops the warning dialog from appearing after the
                    // result has been sent.
                    timeoutTimer.cancel()
                    activity?.let {
                        val intent = Intent().apply { putExtra("cardDetails", map) }
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On the first resume, startCamera from onViewCreated has already cleared the flag, so the
        // camera is not opened twice; after onPause it is true and the camera restarts.
        if (cameraStopped) startCamera()
    }

    override fun onPause() {
        super.onPause()
        timeoutTimer.cancel()
        releaseCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCamera()
    }

    private fun startCamera() {
        // Releasing first lets startCamera run even while a camera is still held.
        releaseCamera()

        cameraStopped = false

        preparePictureUri()
        camera = openCamera()
        // Auto focus is set only when the device lists it, and the edited parameters must be
        // assigned back to the camera to take effect.
        camera?.parameters?.let {
            if (it.supportedFocusModes != null && it.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                it.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                camera?.parameters = it
            }
        }
        // A preview is built only when both a camera and a context exist; old child views are
        // removed so only one preview is attached.
        cameraPreview = camera?.let { camera -> context?.let { CameraPreview(it, camera) } }
        camera_preview.removeAllViews()
        cameraPreview?.let { camera_preview.addView(it) }

        camera?.startPreview()

        camera?.startPreview()
        camera?.let { camera ->
            runDelayed(500) {
                if (context != null) startRepeatingTasks(camera)
            }
        }
    }

    private fun createPictureFile(): File? {
        // Returns null when there is no context or external files directory; preparePictureUri
        // then leaves pictureUri as it was.
        val storageDir: File = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        val image = File.createTempFile("picture", ".jpg", storageDir).apply {
            picturePath = absolutePath
        }
        return image
    }

    private fun preparePictureUri() {
        val photoFile: File = createPictureFile() ?: return
        // The authority string must match the FileProvider authority configured for the app, or
        // getUriForFile throws.
        pictureUri = context?.let { FileProvider.getUriForFile(it, "com.ellenia.filetDoChef.provider", photoFile) } ?: return
    }

    private fun openCamera(): Camera {
        // setDisplayOrientation(90) rotates only the on-screen preview; the saved JPEG keeps the
        // sensor orientation, so interpretPicture rotates the bitmap itself.
        return Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK).apply { setDisplayOrientation(90) }
    }

    private fun releaseCamera() {
        // The flag is set even when no camera is held, so any release leads to a restart on the
        // next resume.
        cameraStopped = true
        camera?.let {
            with(it) {
                autoFocusTimer.cancel()
                stopPreview()
                setPreviewCallback(null)
                setAutoFocusMoveCallback(null)
                release()
                camera = null
            }
        }
    }

    /**
     * The autofocus task first runs after 1000 ms and then every 1000 ms; the warning task first
     * runs after 30000 ms and then every 30000 ms.
     */
    private fun startRepeatingTasks(camera: Camera) {
        autoFocusTimer.cancel()
        autoFocusTimer = Timer()
        timeoutTimer.cancel()
        timeoutTimer = Timer()
        autoFocusTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.let { safeAutoFocus(camera) }
            }
        }, 1000, 1000)

        timeoutTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Only one warning dialog from this code is shown at a time; ticks while it is
                    // open are skipped.
                    if (warningDialog?.isShowing == true) return@runOnUiThread
                    warningDialog = AlertDialog.Builder(activity, R.style.DeliveryAlertDialog)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.card_details_not_found)
                            .setPositiveButton(R.string.ok, { _, _ -> })
                            .show()
                }
            }
        }, 30000, 30000)
    }

    private fun safeAutoFocus(camera: Camera) {
        // The autofocus callback ignores its success flag, so a picture is taken whether or not
        // focus succeeded.
        if (!cameraStopped && !capturing) camera.autoFocus { _, focusedCamera ->
            capturing = true
            focusedCamera.takePicture(null, null, pictureCallback)
        }
    }

    private fun interpretPicture(image: Uri) {
        activity?.let {
            val firebaseVisionImage = FirebaseVisionImage.fromFilePath(it, image)

            // The decoded bitmap is rotated 90 degrees to upright portrait, for example a
            // 1920x1080 capture becomes 1080x1920 before recognition.
            var bitmap = firebaseVisionImage.getBitmapForDebugging()
            val matrix = Matrix()
            matrix.postRotate(90f)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            val image = FirebaseVisionImage.fromBitmap(bitmap)

            FirebaseVision.getInstance().getOnDeviceTextRecognizer().processImage(image)
                    .addOnSuccessListener { firebaseVisionText ->
                        val viewModel = viewModel as CameraViewModel
                        // Every recognized line is checked for every field in turn, and a later
                        // match overwrites an earlier one in cardDetails.
                        firebaseVisionText.text.split("\n").forEach {
                            val text = it.replace(" ", "")
                            val letter = "[a-zA-Z]"
                            val regex = Regex("^(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})\$")
                            val specialCharsRegex = Regex("[^A-Za-z0-9 ]")
                            // Spaces are removed before the length test, so "1234 5678 9012 3456"
                            // counts as 16 characters. Substitutions run only when a letter is
                            // present. Only lowercase letters are mapped, so a leftover uppercase
                            // letter makes the pattern fail; removing symbols can also shorten the
                            // text below 16.
                            if (text.length == 16) {
                                var cardNumber = text
                                if (letter.toRegex().containsMatchIn(cardNumber)) {
                                    // Replace characters that text recognition tends to confuse with digits
                                    cardNumber = cardNumber.replace("?", "2")
                                    cardNumber = cardNumber.replace("$", "5")

                                    cardNumber = specialCharsRegex.replace(cardNumber, "")
                                    cardNumber = cardNumber.replace("b", "6")
                                    cardNumber = cardNumber.replace("l", "1")
                                    cardNumber = cardNumber.replace("o", "0")
                                    cardNumber = cardNumber.replace("s", "5");
                                    cardNumber = cardNumber.replace("t", "7");
                                }

                                // The pattern check, validation and stored value all use the
                                // corrected cardNumber.
                                if (regex.matches(cardNumber) && ValidationUtil.isValidCardNumber(cardNumber)) {
                                    // A number is stored only when it passes both the prefix and
                                    // length pattern and ValidationUtil.
                                    viewModel.cardDetails["cardNumber"] = cardNumber
                                }
                            }

                            // The line must be 20 to 40 uppercase letters once spaces are removed,
                            // but the line is stored with its spaces.
                            if (Regex("[A-Z]{20,40}").matches(text)) viewModel.cardDetails["cardHolderName"] = it

                            // Within a line containing "/", each space-separated token of at least
                            // five characters with a slash and no letters is checked: characters 3
                            // and 4 must be digits and greater than the current two-digit year,
                            // and then the token's first five characters are stored as cardExpiry.
                            if (it.contains("/")) {
                                it.split(" ").forEach {
                                    if (it.contains("/") && it.length >= 5) {
                                        if (!letter.toRegex().containsMatchIn(it)) {
                                            val monthCandidate: String = it.substring(3, 5)
                                            if (!"[^0-9]".toRegex().containsMatchIn(monthCandidate)) {
                                                Calendar.getInstance().formatDate("yy")?.let { year ->
                                                    val currentYear = year.toInt()
                                                    val cardYear = it.substring(3, 5).toInt()

                                                    if (cardYear > currentYear) viewModel.cardDetails["cardExpiry"] = it.substring(0, 5)
                                                }
                                            }
                                        }
                                    } else {
                                        // Other tokens on a slash line that are exactly 3 or 4
                                        // digits are stored as the CVV.
                                        if (Regex("[0-9]{3,4}").matches(it)) {
                                            viewModel.cardDetails["cardCVV"] = it
                                        }
                                    }
                                }
                            }

                            // A whole line of exactly 3 or 4 digits also counts as a CVV.
                            if (Regex("[0-9]{3,4}").matches(it)) viewModel.cardDetails["cardCVV"] = it
                        }

                        // The same map object gathers results across captures and is published
                        // after every picture, even when nothing new was found.
                        viewModel.cardDetailsLiveData.value = viewModel.cardDetails
                    }
        }
    }
}
