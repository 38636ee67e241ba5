/*
 * Serializable network model of one alert type's channel flags, plus a mapper into the domain
 * AlertType.
 */
package com.welnemex.android.alertconfig.api

import com.welnemex.android.alertconfig.model.AlertChannelSetting
import com.welnemex.android.alertconfig.model.AlertType
import kotlinx.serialization.Serializable
import com.welnemex.android.alertconfig.model.AlertChannelSettings as DomainAlertChannelSettings

@Serializable
data class AccountAlert(
  val alertType: String,
  val overridable: AlertChannelSettings,
  val enabled: AlertChannelSettings,
)

/**
 * Pairs each channel's overridable and enabled flags into one AlertChannelSetting. For example,
 * email takes overridable.email and enabled.email. alertType becomes the domain id.
 */
fun AccountAlert.toDomain(): AlertType {
  return AlertType(
    id = alertType,
    channelSettings =
      DomainAlertChannelSettings(
        email = AlertChannelSetting(overridable = overridable.email, enabled = enabled.email),
        sms = AlertChannelSetting(overridable = overridable.sms, enabled = enabled.sms),
        push = AlertChannelSetting(overridable = overridable.push, enabled = enabled.push),
      ),
  )
}
