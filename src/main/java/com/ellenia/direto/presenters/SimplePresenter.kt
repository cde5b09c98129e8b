package com.ellenia.direto.presenters

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.os.Bundle
import android.support.annotation.CallSuper

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.interfaces.views.BaseView

import icepick.Icepick

/**
 * Facilitate the implementation from the presenters.
 * It add:
 * - Add the method for ease state saving/restoring
 * - Add lifecycle logic for attaching/detaching view
 * It achieves this by providing onCreate/onSave/onDestroy.
 * It also use Icepick (state saving), needing only to annotate the variables (provided by Icepick instructions)
 */
abstract class SimplePresenter<T : BaseView> : BasePresenter, LifecycleOwner {
    var app: DeliveryApplication = DeliveryApplication.getInstance()
    var destroyed: Boolean = false
    private lateinit var mLifecycleRegistry: LifecycleRegistry
    var view: T? = null
    /**
     * Callbacks queued by runWhenAttached while no view is attached; replayed in insertion order
     * on the next attachView and dropped on onDestroy.
     */
    private val pendingActions: MutableList<(value: T) -> Unit> = arrayListOf()

    /**
     * Should be the the host activity/fragment [Bundle] on its onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)
        destroyed = false
        // A new registry is built on every onCreate, so getLifecycle must not be called before
        // onCreate or the lateinit access throws.
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry.markState(Lifecycle.State.CREATED)
    }

    override fun onRestoreState(bundle: Bundle?) {}

    /**
     * Should be called onDestroy
     */
    override fun onDestroy() {
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        // Queued callbacks are discarded so nothing runs against a view attached after
        // destruction.
        pendingActions.clear()
        destroyed = true
    }

    /**
     * Should be called onSave from the host activity/fragment
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Attach the view for the presenter.
     * It is recommended to do it on the view's onViewCreated. Remember to call detachView on onDestroyView.
     */
    final override fun attachView(view: BaseView) {
        @Suppress("UNCHECKED_CAST")
        this.view = view as T
        // Pending actions run before the lifecycle reaches RESUMED, so observers see
        // STARTED/RESUMED only after queued UI work is replayed.
        if (pendingActions.size > 0) {
            for (action in pendingActions) {
                action.invoke(view as T)
            }
            pendingActions.clear()
        }
        // STARTED is marked before RESUMED so the registry moves through each state in order.
        mLifecycleRegistry.markState(Lifecycle.State.STARTED)
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED)
    }

    /**
     * Detach the view for the presenter.
     * It is recommended to do it on the view's onDestroyView
     */
    final override fun detachView() {
        // Stepping down through STARTED to CREATED mirrors attachView in reverse; the view is
        // cleared last.
        mLifecycleRegistry.markState(Lifecycle.State.STARTED)
        mLifecycleRegistry.markState(Lifecycle.State.CREATED)
        view = null
    }

    // Runs the callback now if a view is attached, otherwise queues it until attachView
    fun runWhenAttached(callback: (value: T) -> Unit) {
        // With a view attached the callback runs immediately and is not queued; otherwise it waits
        // for the next attachView.
        view?.also(callback) ?: pendingActions.add(callback)
    }

    /**
     * Subclasses overriding onPause must call super.
     */
    @CallSuper
    override fun onPause() {
    }

    final override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }
}
