/*
 * Holds the payload keys, type labels and default channel id used for push notifications, and
 * reads a notification's type from its JSON data.
 */
package com.welnemex.grip.notification

import com.welnemex.android.common.ui.NotificationChannelId
import org.json.JSONObject

object OneSignalPushNotificationUtil {
    const val KEY_ALERT_ID = "alertId"
    const val KEY_MESSAGE_ID = "messageId"
    const val KEY_CONVERSATION_ID = "conversationId"
    const val KEY_USER_ID = "userId"
    private const val KEY_NOTIFICATION_TYPE = "type"

    const val NOTIFICATION_TYPE_ALERT = "Alert"
    const val NOTIFICATION_TYPE_MESSAGE = "Message"
    const val NOTIFICATION_TYPE_CONVERSATION = "Conversation"
    private const val NOTIFICATION_TYPE_UNKNOWN = "Unknown"

    val ID_DEFAULT_NOTIFICATION_CHANNEL = NotificationChannelId("defaultNotificationChannel")

    fun getNotificationType(data: JSONObject?): String {
        // Returns "Unknown" both when data is null and when it has no "type" key; any other stored
        // value comes back as its string form.
        return data?.optString(KEY_NOTIFICATION_TYPE, NOTIFICATION_TYPE_UNKNOWN) ?: NOTIFICATION_TYPE_UNKNOWN
    }
}
