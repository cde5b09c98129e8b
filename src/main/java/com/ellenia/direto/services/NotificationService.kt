/*
 * Handles Firebase Cloud Messaging pushes by reading the "type" data field, building a back stack
 * of activity intents, and posting a notification on one of three channels.
 * createNotificationChannels must run before notifications can appear on Android O and later,
 * because showNotification posts to channel ids that only that method registers. An
 * "order_changed" push also updates the stored order's status on the main thread. It then
 * broadcasts that order statuses changed. Any exception inside the type handling is logged and
 * drops that notification. Every received message is still re-broadcast locally as
 * "message_received".
 */
package com.ellenia.direto.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatDelegate
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.helpers.VersionHelper
import com.ellenia.direto.model.relations.OrderWithItems
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class NotificationService : FirebaseMessagingService() {

    companion object {
        /**
         * Registers "order_status", "dropoff" and "other", the only channel ids passed to
         * showNotification. The dropoff and other channels do not turn on vibration explicitly,
         * unlike order_status. Calling this again with the same ids updates names and descriptions
         * but not the importance a channel already has.
         */
        fun createNotificationChannels(context: Context) {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                            ?: return

            val orderStatusName = context.getString(R.string.channel_order_status_name)
            val orderStatusDescription = context.getString(R.string.channel_order_status_description)
            val orderStatusChannel =
                    NotificationChannel("order_status",
                            orderStatusName, NotificationManager.IMPORTANCE_HIGH)
            orderStatusChannel.enableVibration(true)
            orderStatusChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            orderStatusChannel.description = orderStatusDescription

            val dropoffName = context.getString(R.string.channel_dropoff_name)
            val dropoffDescription = context.getString(R.string.channel_dropoff_description)
            val dropoffChannel =
                    NotificationChannel("dropoff",
                            dropoffName, NotificationManager.IMPORTANCE_HIGH)
            dropoffChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            dropoffChannel.description = dropoffDescription

            val otherName = context.getString(R.string.channel_other_name)
            val otherDescription = context.getString(R.string.channel_other_description)
            val otherChannel =
                    NotificationChannel("other",
                            otherName, NotificationManager.IMPORTANCE_DEFAULT)
            otherChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            otherChannel.description = otherDescription
            notificationManager.createNotificationChannels(listOf(orderStatusChannel, dropoffChannel,
                    otherChannel))
        }
    }

    /**
     * Only the "order_changed" branch uses this, from a runnable posted to the main looper.
     */
    private val orderRepository: OrderRepository by lazy { OrderRepository() }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        try {
            val data = remoteMessage.data
            if (data != null) {
                // A missing type becomes the empty string and falls through to the generic else
                // branch.
                when (data["type"] ?: "") {
                    "campaign" -> {
                        val storeEncoded = data["store_encoded_name"]
                        val title = data["title"]
                        val body = data["body"]
                        val campaignId = data["campaign"]
                        val storeId = data["store_id"]
                        val mainActivityIntent = Intent(this, MainActivity::class.java)
                        val stackBuilder = TaskStackBuilder.create(this)
                        stackBuilder.addParentStack(MainActivity::class.java)
                        // Without a store name, the campaign and store_id extras go on the main
                        // activity. With one, they go on the store intent placed above the main
                        // activity, so tapping opens the store and Back returns to the main
                        // screen.
                        when {
                            storeEncoded.isNullOrEmpty() -> {
                                val bundle = Bundle()
                                bundle.putString("campaign", campaignId)
                                bundle.putString("store_id", storeId)
                                mainActivityIntent.putExtras(bundle)
                                stackBuilder.addNextIntent(mainActivityIntent)
                            }
                            else -> {
                                val storeIntent =
                                        IntentsFactory.storeEncodedIntent(this, storeEncoded!!)
                                val bundle = Bundle()
                                bundle.putString("campaign", campaignId)
                                bundle.putString("store_id", storeId)
                                storeIntent.putExtras(bundle)
                                stackBuilder.addNextIntent(mainActivityIntent)
                                stackBuilder.addNextIntent(storeIntent)
                            }
                        }
                        // Every pending intent here uses request code 0 with FLAG_UPDATE_CURRENT,
                        // so a matching pending intent created earlier has its extras replaced by
                        // the newest ones.
                        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
                        showNotification(title, body, pendingIntent,
                                if (VersionHelper.isLegacyVersion()) R.drawable.ic_local_offer_png
                                else R.drawable.ic_local_offer, "other")

                    }
                    "webview" -> {
                        // Missing URL or title become empty strings rather than stopping the
                        // notification.
                        val urlWeb = data["webview_url"] ?: ""
                        val webTitle = data["webview_title"] ?: ""
                        val title = data["title"]
                        val body = data["body"]
                        val webViewIntent = IntentsFactory.webViewIntent(this, urlWeb, webTitle)
                        val pendingIntent = buildPendingIntent(webViewIntent)
                        showNotification(title, body, pendingIntent,
                                if (VersionHelper.isLegacyVersion()) R.drawable
                                        .ic_motorcycle_png else R.drawable.ic_motorcycle,
                                "other")
                    }
                    "order_changed" -> {
                        val orderId = data["order_id"]
                        val storeEncoded = data["store_encoded_name"]
                        val status = data["order_status"]
                        val title = data["title"]
                        val body = data["body"]
                        // The local status update runs only when both order_id and order_status
                        // are non-empty. A non-numeric id makes toLong throw. The outer catch then
                        // logs it, so neither the update nor the notification below happens.
                        if (!Utils.isNullOrEmpty(orderId) && !Utils.isNullOrEmpty(status)) {
                            val parsedOrderId = orderId?.toLong() ?: 0
                            // observeForever has to be called on the main thread, which is why the
                            // lookup and observer are posted to the main looper instead of running
                            // on the messaging thread.
                            Handler(mainLooper).post {
                                val liveData = orderRepository
                                        .findByOrderId(parsedOrderId)
                                // This is a one-shot observer. It detaches on its first emission,
                                // so saving the order cannot trigger it again. A null result,
                                // meaning no local order with that id, saves nothing.
                                val observer = object : Observer<OrderWithItems> {
                                    override fun onChanged(t: OrderWithItems?) {
                                        liveData?.removeObserver(this)
                                        t?.order?.let {
                                            it.statusString = status
                                            orderRepository.save(it)
                                        }
                                    }
                                }
                                liveData?.observeForever(observer)
                            }
                            // The broadcast is sent right away, before the posted runnable has
                            // run. Receivers may therefore still read the previous status.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ChangeOrderStatusBroadcast"))
                        }
                        // The notification depends only on title and body being non-empty, not on
                        // the status update. For example, a push with a title and body but no
                        // order_id still notifies, using order id 0.
                        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                            val orderCheckoutIntent =
                                    IntentsFactory.orderCheckoutDoneIntent(this,
                                            orderId?.toLong() ?: 0, storeEncoded)
                            // The resulting stack is main, brand, store when a store name is
                            // present, then checkout. Back from checkout walks down that order.
                            val storeIntent = storeEncoded?.run {
                                IntentsFactory.storeEncodedIntent(this@NotificationService, this)
                            }
                            val brandIntent = IntentsFactory.brandIntent(this)
                            val mainActivityIntent = Intent(this, MainActivity::class.java)
                            val intentBuilder = TaskStackBuilder.create(this)
                            intentBuilder.addParentStack(MainActivity::class.java)
                            intentBuilder.addNextIntent(mainActivityIntent)
                            intentBuilder.addNextIntent(brandIntent)
                            storeIntent?.let {
                                intentBuilder.addNextIntent(storeIntent)
                            }
                            intentBuilder.addNextIntent(orderCheckoutIntent)
                            val pendingIntent = intentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
                            showNotification(title, body, pendingIntent,
                                    if (VersionHelper.isLegacyVersion())
                                        R.drawable.ic_motorcycle_png else R.drawable.ic_motorcycle,
                                    "order_status")
                        }
                    }
                    "dropoff" -> {
                        // A non-numeric dropoff_id or a missing store_encoded_name throws here or
                        // at the !! below. The outer catch handles it and no notification is
                        // shown.
                        val dropOffId = data["dropoff_id"]?.toLong()
                        val storeEncodedName = data["store_encoded_name"]
                        val title = data["title"]
                        val body = data["body"]
                        val intent =
                                IntentsFactory.dropoffStoreIntent(this, storeEncodedName!!,
                                        dropOffId)
                        val pendingIntent = buildPendingIntent(intent)
                        showNotification(title, body, pendingIntent,
                                if (VersionHelper.isLegacyVersion()) R.drawable
                                        .ic_cart_png else R.drawable.ic_shopping_cart,
                                "dropoff")
                    }
                    else -> {
                        val title = data["title"]
                        val body = data["body"]
                        val storeEncoded = data["store_encoded_name"]
                        val vourcherCode = data["voucher_code"]
                        val campaignId = data["campaign"]
                        val storeId = data["store_id"]
                        val mainActivityIntent = Intent(this, MainActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("campaign", campaignId)
                        bundle.putString("store_id", storeId)
                        mainActivityIntent.putExtras(bundle)
                        val stackBuilder = TaskStackBuilder.create(this)
                        stackBuilder.addParentStack(MainActivity::class.java)
                        stackBuilder.addNextIntent(mainActivityIntent)
                        // The voucher store screen is stacked only when both store name and
                        // voucher code exist. With a voucher but no store, the code is saved to
                        // preferences under "VoucherCode" instead, and tapping opens just the main
                        // activity with the campaign extras.
                        when {
                            (storeEncoded.isNullOrEmpty() || vourcherCode.isNullOrEmpty()) -> {
                                if (!vourcherCode.isNullOrEmpty()) {
                                    AppPreferences.instance.putString("VoucherCode", vourcherCode!!)
                                }
                            }
                            else -> stackBuilder.addNextIntent(IntentsFactory
                                    .voucherStoreIntent(this, storeEncoded!!, vourcherCode!!))
                        }

                        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

                        showNotification(title, body, pendingIntent,
                                if (VersionHelper.isLegacyVersion()) R.drawable
                                        .ic_local_offer_png else R.drawable.ic_local_offer,
                                "other")
                    }
                }

            }
        } catch (ex: Exception) {
            // Failures are only logged, so a malformed push produces no notification. The
            // broadcast below still runs.
            Timber.e(ex, "Exception on NotificationHandlerService")
        }
        // This is sent for every message, including ones whose handling threw, and carries the
        // whole RemoteMessage as an extra.
        val messageIntent = Intent("message_received")
        messageIntent.putExtra("message", remoteMessage)
        LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent)
    }

    /**
     * Wraps a single target intent with the main activity beneath it, so Back from the target
     * lands on the main screen.
     */
    private fun buildPendingIntent(intent: Intent): PendingIntent {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        val builder = TaskStackBuilder.create(this)
        builder.addParentStack(MainActivity::class.java)
        builder.addNextIntent(mainActivityIntent)
        builder.addNextIntent(intent)
        return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Title and body may be null and are passed through unchanged. BigTextStyle shows the full
     * body when the notification is expanded. The channel id must be one created by
     * createNotificationChannels for the notification to show on Android O and later.
     */
    private fun showNotification(title: String?, body: String?, intent: PendingIntent, smalIcon: Int, channelId: String) {
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(smalIcon)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setContentIntent(intent)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
        val notificationManager = NotificationManagerCompat.from(this)
        // Every notification uses id 0, so each new push replaces the one currently shown instead
        // of stacking up.
        notificationManager.notify(0, notificationBuilder.build())
    }

}
