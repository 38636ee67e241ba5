/*
 * Exposes one mutable flag for whether the user's notifications are enabled.
 */
package com.welnemex.android.settings.persistence

interface PushNotificationManager {
    var isUserNotificationsEnabled: Boolean
}
