/*
 * Holds one alert's text, type and display category, and checks whether it is active.
 */
package com.welnemex.android.alertconfig.model

data class Alert(
    val name: String,
    val description: String,
    val alertType: AlertType,
    val displayCategory: String,
)

/**
 * True when email, SMS or push is enabled; the overridable flags are ignored.
 */
fun Alert.isActive() =
    alertType.channelSettings.run { email.enabled || sms.enabled || push.enabled }
