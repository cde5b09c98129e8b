/*
 * Base fragment that pairs each screen with a presenter, shows pushed notification text as errors,
 * and shows connection-error snackbars. Each presenter is kept in a static cache, keyed by an
 * instance id that Icepick saves plus the class name, so it survives configuration changes.
 * onCreate restores or creates the presenter, onViewCreated binds views and attaches it, and
 * onResume re-attaches it after a pause and listens for local "message_received" broadcasts until
 * onPause. onDestroy releases the presenter only when the activity is not changing configuration.
 * Connection errors share one snackbar, whose close button runs every queued retry.
 */
package com.ellenia.direto.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.util.ArrayMap
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife

import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.interfaces.views.BaseView
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.widgets.Snackbar
import com.ellenia.direto.widgets.SnackbarActionListener
import com.ellenia.direto.widgets.SnackbarContentLayout
import com.ellenia.filetDoChef.R

import com.google.firebase.messaging.RemoteMessage

import icepick.Icepick
import icepick.State

import java.util.ArrayList

import rx.Observable
import rx.subjects.BehaviorSubject

abstract class BasePresenterFragment : Fragment(), BaseView {
    private lateinit var mPresenter: BasePresenter
    /**
     * Restored by Icepick in onCreate, so a recreated fragment computes the same cache key and
     * gets its old presenter back.
     */
    @JvmField @State var mInstanceId: Long = 0
    private var messageReceiver: BroadcastReceiver? = null
    private val attachedSubject = BehaviorSubject.create<Boolean>()
    private val pendingRunnables = ArrayList<Runnable>()
    /**
     * A BehaviorSubject replays the last true to late subscribers, so whenInitialized still fires
     * after setup. It is completed and replaced in onDestroy.
     */
    private var initSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val appCompatActivity: AppCompatActivity
        get() {return activity as AppCompatActivity}

    val baseActivity: AppCompatActivity
        get() = appCompatActivity

    val isViewReady: Boolean
        get() = view != null

    fun isReady(): Boolean = isAdded && activity != null

    open fun trackViewAndStartLogin() {}

    protected open val snackLayout: View?
        get () = null

    open val isAttached: Boolean
        get() = false

    protected abstract fun setupViews()
    protected abstract fun createPresenter(): BasePresenter?

    var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        // A new id is taken only on a fresh start. On restore, Icepick overwrites mInstanceId with
        // the saved value on the next lines.
        if (savedInstanceState == null) {
            mInstanceId = nextInstanceId++
        }

        super.onCreate(savedInstanceState)

        // configure icepick
        Icepick.restoreInstanceState(this, savedInstanceState)


        // configure instanceID
        if (mInstanceId >= nextInstanceId) {
            nextInstanceId = mInstanceId + 1
        }

        // A cached presenter is reused. Otherwise createPresenter must return non-null, or !!
        // throws. onCreate and onInject run on both a reused and a new presenter.
        mPresenter = presenterCache[getInstanceIdKey()] ?: createPresenter()!!
        presenterCache[getInstanceIdKey()] = mPresenter
        mPresenter.onCreate(savedInstanceState)
        mPresenter.onInject(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.onDestroyView()
    }

    private fun getInstanceIdKey(): String {
        // Id 3 in class com.x.HomeFragment gives the key "3com.x.HomeFragment", so fragments of
        // different classes with the same id get different cache entries.
        val key = mInstanceId.toString() + javaClass.name
        return key
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    val presenter: BasePresenter?
        get() {
        // Null until onCreate has set mPresenter.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    /**
     * The JvmName avoids a JVM signature clash with the generated getter of the presenter
     * property, which is also getPresenter().
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("presenterAs")
    fun <T> getPresenter(): T = presenter as T

    @Suppress("UNCHECKED_CAST")
    fun <T> presenter(): T = presenter as T

    final override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before super and Icepick add the fragment's own fields to
        // the same bundle.
        mPresenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before setupViews can use them, and the presenter is attached only after
        // setup. Only then is the init signal emitted.
        ButterKnife.bind(this, view)
        setupViews()
        mPresenter.attachView(this)
        initSubject.onNext(true)
    }

    override fun onResume() {
        super.onResume()

        // The first resume skips this because onViewCreated already attached the view.
        if (wasPaused) {
            mPresenter.attachView(this)
        }

        val intentFilter = IntentFilter().apply {
            addAction("message_received")
        }

        // A new receiver is made on each resume, and onPause unregisters it and clears the field,
        // so at most one is registered at a time.
        messageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null) return

                val message = intent.getParcelableExtra<RemoteMessage>("message") ?: return

                // Messages without a notification body are ignored. The body text is shown through
                // showError.
                if (message.notification == null || message.notification!!.body == null) return

                val errorMessage = message.notification?.body ?: ""

                showError(errorMessage)
            }
        }

        LocalBroadcastManager.getInstance(appCompatActivity)
                .registerReceiver(messageReceiver!!, intentFilter)
    }

    override fun onPause() {

        if (null != messageReceiver) {
            LocalBroadcastManager.getInstance(appCompatActivity)
                    .unregisterReceiver(messageReceiver!!)
            messageReceiver = null
        }

        mPresenter.onPause()

        wasPaused = true
        super.onPause()
    }

    override fun onDestroy() {
        attachedSubject.onNext(true)
        attachedSubject.onCompleted()
        initSubject.onCompleted()
        initSubject = BehaviorSubject.create()
        super.onDestroy()

        // During a rotation the presenter stays in the cache for the recreated fragment.
        // activity!! throws if the fragment is already detached.
        if (!activity!!.isChangingConfigurations) {
            mPresenter.onDestroy()
            presenterCache.remove(getInstanceIdKey())
        }
    }

    protected fun whenInitialized(function: () -> Unit) {
        // The block runs once on the first emission and then unsubscribes. If the view is already
        // set up, the replayed value runs it at once.
        initSubject.subscribe(object : OnNextSubscriber<Any>() {
            override fun onNext(o: Any) {
                function()
                unsubscribe()
            }
        })
    }

    private var wasPaused: Boolean = false

    fun showConnectionError(runnable: Runnable) {

        if (snackLayout != null) {
            // Retries pile up while one snackbar is showing. errorShown stops a second snackbar
            // from being built.
            pendingRunnables.add(runnable)
            if (!errorShown) {
                errorShown = true
                val root = snackLayout!!
                val snackbar = Snackbar.make(root, "", Snackbar.defaultDuration(), getInstanceIdKey())
                val layout = snackbar.view as Snackbar.SnackbarLayout

                layout.setPadding(0, 0, 0, 0)
                layout.setBackgroundResource(0)
                layout.setBackgroundColor(Color.TRANSPARENT)
                val view = LayoutInflater.from(appCompatActivity).inflate(R.layout.connection_error_snackbar, layout, false)
                val detachListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    // When the view is detached, for example when the snackbar times out,
                    // errorShown is reset but queued runnables stay for the next close click.
                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        errorShown = false
                    }
                }
                view.addOnAttachStateChangeListener(detachListener)
                view.findViewById<View>(R.id.close_button).setOnClickListener {
                    // The listener is removed first, so dismissing does not run the detach
                    // callback again.
                    view.removeOnAttachStateChangeListener(detachListener)
                    snackbar.dismiss(3)
                    errorShown = false

                    // copy first so runnables may queue new work while running
                    val runnables = ArrayList(pendingRunnables)
                    pendingRunnables.clear()
                    for (r in runnables) {
                        r.run()
                    }
                }

                layout.addView(view)
                // Posting shows the snackbar after the layout has finished the current pass.
                snackLayout!!.post { snackbar.show() }
            }
        } else {
            // Without a snack layout only a generic error is shown, and the runnable is neither
            // run nor queued.
            showError(getString(R.string.generic_error))
        }
    }

    private var errorShown: Boolean = false

    companion object {
        private var nextInstanceId: Long = 1

        // presenters survive configuration changes, keyed by instance id and class name
        private val presenterCache = ArrayMap<String, BasePresenter>()
    }

    fun showBrandInfoError(action: View.OnClickListener) {
        // Nothing is shown when the fragment has no snack layout.
        val root = snackLayout ?: return

        val snackbar = Snackbar.make(root
                ,root.resources.getText(R.string.brand_info_error)
                , -2
                , getInstanceIdKey())

        val cancelButtonTileStr = snackbar.context.getText(R.string.retry)
        val view = (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView!!

        // An empty retry string hides the action button and removes its click listener.
        if (TextUtils.isEmpty(cancelButtonTileStr)) {
            view.visibility = View.GONE
            view.setOnClickListener(null)
        } else {
            view.visibility = View.VISIBLE
            view.text = cancelButtonTileStr

            view.setOnClickListener(
                    SnackbarActionListener(snackbar, action)
            )
        }

        val mainColor = AppSettings.default.color
        // This is the same action view as above, and its text is colored with the app's configured
        // color.
        val view2 = (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView!!
        view2.setTextColor(mainColor)

        snackbar.show()
    }
}
