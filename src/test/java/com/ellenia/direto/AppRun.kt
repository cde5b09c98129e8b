package com.ellenia.direto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.core.BuildTypeConfig
import java.time.Duration
import java.util.concurrent.Executors
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * What the tests share: the backend stand-in with the app pointed at it through its own setting,
 * a wait that runs the main looper while the requests finish on their threads, the database read
 * off the main thread, and the texts on screen.
 */
object AppRun {

    /** The backend stand-in's store "Centro", which the tests use. */
    const val STORE = "file-do-chef-centro"
    const val STORE_ID = 11L

    fun backend(): BackendServer {
        // A device has an id, which the app sends with every request.
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val server = BackendServer.start()
        // The device id is in place before the server starts, so no request goes out without it.
        // Each test instance calls this, so each gets its own server and the app is repointed
        // every time.
        BuildTypeConfig.baseUrl = server.url()
        return server
    }

    /**
     * Each round runs 20 ms of main-looper time and sleeps 10 ms of real time so the request
     * threads can finish. Fails after 20 s of wall time.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Runs the main looper a little while the requests answer on their threads.
     */
    fun settle() {
        // 20 rounds give about 400 ms of looper time and at least 100 ms of real time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Reads the database off the main thread, as Room requires.
     */
    fun <T> query(read: (DeliveryApplication) -> T): T =
            Executors.newSingleThreadExecutor().submit<T> { read(DeliveryApplication.getInstance()) }.get()

    /**
     * The screen the activity started next, checked to be of the type given.
     */
    fun next(from: Activity, type: Class<out Activity>): Intent {
        // nextStartedActivity takes the intent off the queue, so a second call returns the screen
        // started after it.
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "no screen was started" }
        check(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        return intent
    }

    /**
     * Only shown views count and blank texts are dropped. Children are read in order, so the list
     * follows the layout.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
