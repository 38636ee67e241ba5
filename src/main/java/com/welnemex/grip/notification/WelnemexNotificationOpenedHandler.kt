/*
 * Handles taps on OneSignal notifications. It dismisses the tapped notification, builds a deep
 * link from the payload's additional data, and starts the main activity through the deep link
 * navigator. The notification type selects an Alert, Conversation or Message link, and each needs
 * its own ids. A Message link can borrow a signed-in user's id. When the data is absent or no case
 * matches, the navigator still runs with a null link.
 */
package com.welnemex.grip.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

class WelnemexNotificationOpenedHandler(private val applicationContext: Context) :
  OneSignal.OSNotificationOpenedHandler {
  //Called when a push notification is opened
  override fun notificationOpened(result: OSNotificationOpenedResult) {
    Logs.logMessage("Push notification Opened")
    // The given context must be the GripApplication instance, otherwise this cast throws.
    val context = applicationContext as GripApplication

    val additionalData = result.notification?.additionalData

    // The notification is dismissed before the payload is parsed, whatever the payload holds.
    clearNotification(context, result.notification.androidNotificationId)

    val deeplink =
      additionalData?.let { data ->
        val notificationType = OneSignalPushNotificationUtil.getNotificationType(data)
        // A missing key and a blank value both become null, so the when checks below treat them
        // alike.
        val userId = data.optString("userId", "").takeIf { it.isNotBlank() }
        val alertId = data.optString("alertId", "").takeIf { it.isNotBlank() }
        val conversationId =
          data.optString("conversationId", "").takeIf { it.isNotBlank() }
        val messageId =
          data.optString("messageId", "").takeIf { it.isNotBlank() }

        when {
          // For example, type "Alert" with userId "u1" and alertId "a9" gives Alert("u1", "a9").
          // If alertId is missing, the result is null.
          notificationType == "Alert"
            && userId != null && alertId != null ->
            DeepLink.Alert(userId, alertId)
          notificationType == "Conversation"
            && userId != null && conversationId != null ->
            DeepLink.Conversation(userId, conversationId)
          // Only messageId is required here. If the payload has no userId, the id comes from the
          // signed-in users instead.
          notificationType == "Message"
            && messageId != null ->
            (userId ?: loadSignedInUserIdForDeeplink(context))?.let { userId ->
              DeepLink.Message(userId, messageId)
            }
          else -> null
        }
      }

    WelnemexMobileDeepLinkNavigator.startMainActivityForDeepLink(deeplink, context) {
      context.startActivity(it)
    }
  }

  private fun loadSignedInUserIdForDeeplink(application: GripApplication): String? {
    val userManager = application.userManager
    // Falls back to the first signed-in user when the active user has no user id
    return when (val activeUserId = userManager.getActiveUser().flatMap { it.userId }) {
      is Some -> activeUserId.value
      is None -> {
        val allSignedInUsers = userManager.getAllSignedInUsers()
        allSignedInUsers.values.firstOrNull()?.userId?.orNull()
      }
    }
  }

  /**
   * Cancels by the Android notification id that OneSignal reported for the tapped notification.
   */
  private fun clearNotification(application: Application, notificationId: Int) {
    val notificationManager =
      application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(notificationId)
  }
}
