/*
 * Serializable on/off flags for email, push and SMS delivery of an alert.
 */
package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

@Serializable
data class AlertChannelSettings(
    val email: Boolean,
    val push: Boolean,
    val sms: Boolean
)
