/*
 * Shows a web page under its own toolbar, adds a refresh menu action and tints the toolbar and
 * status bar with the store colour. onCreateView inflates the layout and reads the title argument.
 * initUI later colours the bars and, only when the parent is not a StoreParentFragment, installs
 * the toolbar as the action bar with an up button. That setup runs through a one-shot subscription
 * on a PublishSubject, which initUI fires at its end.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.base.DeliveryApplication
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R
import icepick.State
import rx.subjects.PublishSubject

open class ToolBarWebViewFragment: GenericWebViewFragment(), NavigationTabInterface {

    private val mStoreRepository by lazy { DeliveryApplication.getStoreRepository() }

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    /**
     * Kept across state saves by Icepick, and replaced in onCreateView by the title argument
     * whenever arguments exist.
     */
    @JvmField
    @State
    var mToolbarTitle: String = ""

    private val initUISubject by lazy { createInitUISubject() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.fragment_toolbar_web_view, container, false)
        webView = view!!.findViewById(com.ellenia.direto.R.id.webview)
        connectionIssueView = view!!.findViewById(com.ellenia.direto.R.id.connection_issue)
        setErrorState(mHasError)

        userVisibleHint = true

        if (arguments != null) {
            // A missing title key yields an empty string rather than null.
            mToolbarTitle = arguments!!.getString("title", "")
        }
        return view
    }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater!!.inflate(R.menu.webview_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Items the parent handles take priority; of the remaining items only refresh is consumed,
        // and it reloads the page.
        if (super.onOptionsItemSelected(item)) {
            return true
        } else {
            val id = item!!.itemId

            if (id == com.ellenia.direto.R.id.refresh) {
                webView!!.reload()
                return true
            }
            return false
        }
    }

    override fun initUI() {
        super.initUI()

        mToolbar = view!!.findViewById(R.id.toolbar)
        // The observer is bound to this fragment's lifecycle and skips null values. One parsed
        // colour feeds both the status bar and the toolbar.
        mStoreRepository!!.getBasicStores().observe(this, Observer {
            if (it != null) {
                StatusBarColor.setColor(activity, ColorUtil.parseColor(it.color), true)
                if (mToolbar != null) {
                    mToolbar!!.setBackgroundColor(ColorUtil.parseColor(it.color))
                }
            }
        })

        if (parentFragment !is StoreParentFragment) {
            val uiInitializerUI  = {
                if (mToolbar != null) {
                    mToolbar!!.title = mToolbarTitle
                }

                (activity as AppCompatActivity).setSupportActionBar(mToolbar)

                if (parentFragment !is StoreParentFragment) {

                    val actionBar = (activity as AppCompatActivity).supportActionBar

                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                    }

                    // The up arrow hands off to the activity's back handling.
                    mToolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
                }
            }
            // Runs the toolbar setup once, on the first emission of the UI subject
            initUISubject.subscribe(object: OnNextSubscriber<Unit>(){
                override fun onNext(t: Unit) {
                    uiInitializerUI()
                    unsubscribe()
                }
            })
        }

        // Each call adds its own subscriber before emitting, so the setup runs once per call. When
        // the parent is a StoreParentFragment, no one is subscribed and the emission is dropped.
        initUISubject.onNext(Unit)
    }

    override fun onAddressAction() {}

    private fun createInitUISubject(): PublishSubject<Unit> = PublishSubject.create()

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object
}
