/*
 * Groups one AlertChannelSetting each for the email, SMS and push channels.
 */
package com.welnemex.android.alertconfig.model

data class AlertChannelSettings(
    val email: AlertChannelSetting,
    val sms: AlertChannelSetting,
    val push: AlertChannelSetting,
)
