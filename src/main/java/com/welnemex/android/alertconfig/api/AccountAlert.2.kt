package com.welnemex.android.alertconfig.api

import com.welnemex.android.alertconfig.model.AlertChannelSetting
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.model.AlertType

/**
 * Each channel takes its overridable and enabled flags from the same-named field, so email, sms
 * and push settings never mix.
 */
fun AccountAlert.toDomain(): AlertType {
  return AlertType(
    alertType = alertType,
    settings =
      AlertChannelSettings(
        email = AlertChannelSetting(overridable = overridable.email, enabled = enabled.email),
        sms = AlertChannelSetting(overridable = overridable.sms, enabled = enabled.sms),
        push = AlertChannelSetting(overridable = overridable.push, enabled = enabled.push),
      ),
  )
}
