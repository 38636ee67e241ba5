/*
 * Pairs the blocked-list settings with the notification-list settings for display.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

data class CardAlertSettingsListData(
    val blockedAlertSettings: List<RenderableAlertSetting>,
    val notificationAlertSettings: List<RenderableAlertSetting>
)
