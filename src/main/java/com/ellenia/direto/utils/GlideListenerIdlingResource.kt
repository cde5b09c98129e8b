package com.ellenia.direto.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the image loads under way, so that a test can wait until the screen has its pictures.
 */
object GlideListenerIdlingResource {

    private val pending = AtomicInteger()

    @JvmStatic
    val isIdle: Boolean
        get() = pending.get() == 0

    /**
     * A listener for one load; the load counts from now until it ends, in an image or a failure.
     */
    @JvmStatic
    fun <T> newListener(): Listener<T> = Listener()

    class Listener<T> internal constructor() : RequestListener<T> {

        private val done = AtomicBoolean(false)

        init {
            pending.incrementAndGet()
        }

        private fun finish() {
            if (done.compareAndSet(false, true)) pending.decrementAndGet()
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
            finish()
            return false
        }

        override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            finish()
            return false
        }
    }
}
