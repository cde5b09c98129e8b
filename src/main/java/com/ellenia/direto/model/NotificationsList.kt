/*
 * Wraps the notifications list read from the JSON key "notifications"; the list may be null.
 */
package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Notification
import com.google.gson.annotations.SerializedName

data class NotificationsList(@SerializedName("notifications") var notifications: List<Notification>?)
