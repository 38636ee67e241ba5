/*
 * Serializable request body pairing an alert type with an AlertChannelSettings value named
 * enabled.
 */
package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

@Serializable
data class PutAccountAlertRequest(
    val alertType: String,
    val enabled: AlertChannelSettings,
)
