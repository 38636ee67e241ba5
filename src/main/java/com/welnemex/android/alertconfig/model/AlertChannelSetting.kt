/*
 * Holds the enabled and overridable flags for a single alert channel.
 */
package com.welnemex.android.alertconfig.model

data class AlertChannelSetting(
    val overridable: Boolean,
    val enabled: Boolean,
)
