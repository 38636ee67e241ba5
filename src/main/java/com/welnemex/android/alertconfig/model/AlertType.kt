/*
 * Pairs an alert type id with its per-channel settings.
 */
package com.welnemex.android.alertconfig.model

data class AlertType(
    val id: String,
    val channelSettings: AlertChannelSettings
)
