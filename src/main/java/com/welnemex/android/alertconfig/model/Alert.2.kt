package com.welnemex.android.alertconfig.model

/**
 * An alert counts as active when at least one of email, SMS or push is enabled.
 */
fun Alert.isActive() =
    alertType.channelSettings.run { email.enabled || sms.enabled || push.enabled }
