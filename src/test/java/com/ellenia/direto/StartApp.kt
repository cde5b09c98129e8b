package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ellenia.direto.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README, "Start"): the backend stand-in, then MainActivity launched as the
 * launcher does and followed to the screens it opens; prints the texts of the last one and writes
 * its picture to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {

    @Test
    fun start() {
        val server = AppRun.backend()
        println("Backend stand-in: ${server.url()}")

        // Built the way a launcher tap builds it: MAIN, LAUNCHER and a new task.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        settle()
        // Follows each started screen until one starts nothing. Each intent is consumed when read,
        // so each screen is built once.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val screen = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(screen, next).setup().get()
            settle()
        }

        val decor = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        AppRun.texts(decor).forEach { println("  $it") }

        // The size is the laid-out decor, set by the qualifiers in @Config. NATIVE graphics mode
        // makes the drawing produce real pixels.
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(picture))
        // Resolved against the working directory of the test run.
        val file = File("target/start.png").absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    // Requests answer on their own threads; the main looper runs what they post back.
    private fun settle() = repeat(10) { AppRun.settle() }
}
