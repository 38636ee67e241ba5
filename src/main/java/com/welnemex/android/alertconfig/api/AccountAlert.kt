package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

/**
 * For one alert type, holds the overridable and enabled settings per channel.
 */
@Serializable
internal data class AccountAlert(
  val alertType: String,
  val overridable: AlertChannelSettings,
  val enabled: AlertChannelSettings,
)
