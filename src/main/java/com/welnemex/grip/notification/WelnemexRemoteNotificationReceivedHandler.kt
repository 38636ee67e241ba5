/*
 * Intercepts each remote notification as it arrives. It logs the notification type, then gives a
 * mutable copy the app's small icon and default channel. If a Conversation notification targets
 * the active user and no passcode check is pending, it starts a remote conversations fetch. It
 * always finishes by completing the event with the modified copy.
 */
package com.welnemex.grip.notification

import android.content.Context
import arrow.core.Some
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class WelnemexRemoteNotificationReceivedHandler : OneSignal.OSRemoteNotificationReceivedHandler {

  override fun remoteNotificationReceived(
    context: Context?,
    notificationReceivedEvent: OSNotificationReceivedEvent?,
  ) {
    val notification = notificationReceivedEvent?.notification
    val additionalData = notification?.additionalData
    // The copy is the only object the extender can change, and it is what gets handed back on
    // completion.
    val mutableNotification = notification?.mutableCopy()
    // Logs the type of the received push notification
    Logs.logMessage(
      "Push notification" +
        String.format(
          " Received: %s",
          OneSignalPushNotificationUtil.getNotificationType(additionalData)
        )
    )

    // The extender runs when the notification is built, so the icon and channel apply to the shown
    // notification.
    mutableNotification?.setExtender { builder ->
      builder
        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
        .setChannelId(OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL.value)
    }

    val notificationUserId: String? = additionalData?.optString("userId", null)
    val notificationType = OneSignalPushNotificationUtil.getNotificationType(additionalData)
    val isConversationNotification = notificationType == "Conversation"
    val application = context as GripApplication
    val userManager = application.userManager()
    val passcodeManager = application.requireUserComponent().passcodeManager
    // The passcode counts as set when the manager reports that no passcode check is needed.
    val isPasscodeSet = !passcodeManager.shouldCheckForPasscode()
    // For example, an active user "u1" matches only a notification whose userId is "u1". A user
    // without an id, or a missing payload userId, gives false.
    val isActiveUser = when (val activeUserEither = userManager.getActiveUser()) {
      is Some -> activeUserEither.value.userId()
        .fold(
          { false },
          { userId -> userId == notificationUserId }
        )
      // If no Active User is available for the Notification User,
      // do not send out GET call for the notification's User
      else -> false
    }

    // All three conditions must hold, so other users' notifications never trigger the fetch.
    if (isActiveUser && isConversationNotification && isPasscodeSet
    ) {
      application.requireUserComponent().getRemoteConversationsUseCase
        .execute(Unit) { }
    }
    notificationReceivedEvent?.complete(mutableNotification)
  }
}
