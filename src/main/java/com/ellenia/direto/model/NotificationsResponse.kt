/*
 * Maps a JSON reply with "status", "message" and "data" keys, where data holds the notifications
 * list.
 */
package com.ellenia.direto.model

import com.google.gson.annotations.SerializedName

/**
 * Status and message are private, so code outside the class reads only data.
 */
data class NotificationsResponse(@SerializedName("status") private var status: String?
                                 , @SerializedName("message") private var message: String?
                                 , @SerializedName("data") var data: NotificationsList?)
