package com.ellenia.direto.presenters

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.NotificationsAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.model.NotificationsResponse
import com.ellenia.direto.model.entity.Notification
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.DividerItemDecorationWithPadding
import com.ellenia.direto.utils.OnNextSubscriber

class NotificationsPresenter : SimplePresenter<NotificationsFragment>() {
    val appPreferences: AppPreferences by lazy { AppPreferences.instance }
    val storeRepository: StoreRepository by lazy { StoreRepository() }

    private val webservices: Webservices = DeliveryApplication.getInstance().webservices

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setupColorObserver() {
        storeRepository.getBasicStores().observe(this, NotificationsPresenterColorObserver(this))
    }

    fun loadNotifications() {
        val storeTxt = AppSettings.default.store ?: return
        runWhenAttached { it.showLoading() }
        webservices
                .notifications(AppSettings.default.brand, storeTxt)
                .compose(DefaultSchedulers.create())
                .subscribe(object : OnNextSubscriber<NotificationsResponse>() {
                    override fun onNext(response: NotificationsResponse) {
                        runWhenAttached { fragment ->

                            val mNotificationList = response.data?.notifications ?: emptyList()
                            val lineDecoration =
                                DividerItemDecorationWithPadding(fragment.activity!!)
                            lineDecoration.divider = ContextCompat.getDrawable(
                                fragment.activity!!,
                                R.drawable.line_decoration
                            )!!

                            fragment.view!!.findViewById<RecyclerView>(R.id.storeRecyclerView).addItemDecoration(lineDecoration)

                            if (mNotificationList.isEmpty()) {
                                fragment.view!!.findViewById<RecyclerView>(R.id.storeRecyclerView).visibility = View.GONE
                                fragment.view!!.findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
                            } else {
                                fragment.view!!.findViewById<RecyclerView>(R.id.storeRecyclerView).visibility = View.VISIBLE
                                fragment.view!!.findViewById<TextView>(R.id.emptyView).visibility = View.GONE
                                fragment.view!!.findViewById<RecyclerView>(R.id.storeRecyclerView).adapter =
                                    NotificationsAdapter(fragment, mNotificationList)
                            }
                        }

                        runWhenAttached { it.hideLoading() }

                        markUnreadAsRead(this@NotificationsPresenter, response.data?.notifications ?: emptyList())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        runWhenAttached { it.hideLoading() }
                        runWhenAttached { fragment ->
                            fragment.showConnectionError(Runnable { loadNotifications() })
                        }
                    }
                })
    }

    private fun markUnreadAsRead(presenter: NotificationsPresenter, notifications: List<Notification>) {
        val notificationIds = notifications.filter { it.isRead == false }.map { it.id }.filter { !it.isNullOrEmpty() }

        if(notificationIds.isNotEmpty()){

            val jsonObject = mapOf("ids" to notificationIds)

            presenter.webservices
                    .markNotificationsAsRead(AppSettings.default.brand, AppSettings.default.store!!, jsonObject)
                    .compose(DefaultSchedulers.create<Any>())
                    .subscribe(object : OnNextSubscriber<Any>() {
                        override fun onNext(response: Any) {
                        }
                    })

        }
    }

}
