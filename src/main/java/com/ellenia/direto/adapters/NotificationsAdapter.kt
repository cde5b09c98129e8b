package com.ellenia.direto.adapters

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.entity.Notification
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

/**
 * Shows a fixed list of notifications; it is read by position and never replaced, so the list must
 * not change size while shown.
 */
class NotificationsAdapter(
        private val fragment: Fragment,
        private val notifications: List<Notification>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewGroup = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(fragment, viewGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder comes from onCreateViewHolder, which only builds
        // NotificationViewHolder.
        val viewHolder = holder as BaseViewHolder<Notification>
        val notification = notifications[position]
        viewHolder.onBind(notification)
    }

    override fun getItemCount() = notifications.size

    class NotificationViewHolder(
            val fragment: Fragment,
            val view: View
    ) : BaseViewHolder<Notification>(view) {

        private val titleView: TextView = view.findViewById(R.id.title)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val createdView: TextView = view.findViewById(R.id.created)

        /**
         * The unread icon tint is set once per holder, not per bind, since
         * AppSettings.default.color does not depend on the item.
         */
        init {
            view.findViewById<ImageView>(R.id.unreadIcon).setColorFilter(AppSettings.default.color)
        }

        override fun onBind(item: Notification?) {
            // A null item throws here; the adapter always passes an element of a non-null list.
            item!!
            titleView.text = item.title
            bodyView.text = item.body
            createdView.text = item.formattedCreated
            // Both branches set every style, because a recycled holder may still carry the bold
            // look of an earlier unread item.
            if (item.isRead == false) {
                bodyView.setTypeface(bodyView.typeface, Typeface.BOLD)
                titleView.setTypeface(titleView.typeface, Typeface.BOLD)
                // The date takes the title's typeface as base, not its own.
                createdView.setTypeface(titleView.typeface, Typeface.BOLD)
                view.findViewById<ImageView>(R.id.unreadIcon).visibility = View.VISIBLE
            } else {
                bodyView.setTypeface(bodyView.typeface, Typeface.NORMAL)
                titleView.setTypeface(titleView.typeface, Typeface.NORMAL)
                createdView.setTypeface(titleView.typeface, Typeface.NORMAL)
                view.findViewById<ImageView>(R.id.unreadIcon).visibility = View.GONE
            }
            view.setOnClickListener {
                ga3.logEvent("notifications", "view_notification")
                // Top-level type, title and URL win when non-empty; otherwise customData is used,
                // and a missing value becomes "".
                val type: String = if (item.type.isNullOrEmpty())
                    item.customData?.type ?: "" else
                    item.type ?: ""
                val title = (
                        if (item.title.isNullOrEmpty())
                            item.customData?.title
                        else
                            item.title
                        ) ?: ""
                val webviewUrl = (
                        if (item.webviewUrl.isNullOrEmpty())
                            item.customData?.webviewUrl
                        else
                            item.webviewUrl
                        ) ?: ""
                // A webview type with no URL opens nothing, so the tap does nothing but the
                // analytics event.
                if (type == "webview" && !webviewUrl.isNullOrEmpty()) {
                    view.context.startActivity(IntentsFactory.webViewIntent(
                            context = view.context,
                            url = webviewUrl,
                            title = title
                    ))
                    view.isClickable = true
                } else if (type == "loyalty_reward") {
                    view.context.startActivity(
                            IntentsFactory.promotionsIntent(view.context)
                    )
                }
                view.isClickable = true
            }
        }
    }
}
