/*
 * Exposes the default notification channel id as a no-argument function, returning the push
 * utility's fixed constant.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.NotificationChannelId
import com.welnemex.grip.notification.OneSignalPushNotificationUtil

internal object DefaultNotificationChannelProvider : () -> NotificationChannelId {
    override fun invoke() = OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL
}
