/*
 * Shows the notifications screen. NotificationsPresenter, returned by createPresenter, does the
 * loading, and this fragment provides the view side: toolbar, loading toggles, toast errors and
 * the snackbar host. setupViews installs the toolbar as the action bar, then starts the
 * presenter's color observer and after that loads notifications.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.ga
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.logScreen
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.NotificationsPresenter
import com.ellenia.filetDoChef.R

import kotlinx.android.synthetic.main.fragment_notifications.*

class NotificationsFragment : BasePresenterFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun createPresenter(): BasePresenter? {
        return NotificationsPresenter()
    }

    override fun onResume() {
        super.onResume()

        // The screen view and event are logged on every resume, not only the first time.
        ga.logScreen(activity, "notifications")
        ga.logEvent("notifications", "view")
    }

    override fun setupViews() {
        appCompatActivity.setSupportActionBar(toolbar)
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.show()

        // The up arrow finishes the whole host activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(View.OnClickListener {
            activity?.finish()
        })

        (presenter as NotificationsPresenter).setupColorObserver()

        (presenter as NotificationsPresenter).loadNotifications()
    }

    override fun showLoading() {
        // The spinner and the list are never visible together; hideLoading reverses both.
        loading.visibility = View.VISIBLE
        storeRecyclerView.visibility = View.GONE
    }

    override val snackLayout: View? get() {
        // The coordinator layout serves as the host view for snackbars.
        return coordinator_layout
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
        storeRecyclerView.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // Errors appear as long toasts, not as snackbars.
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
