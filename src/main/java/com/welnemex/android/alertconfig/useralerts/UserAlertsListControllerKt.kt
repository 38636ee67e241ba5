package com.welnemex.android.alertconfig.useralerts

import android.content.Context
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert

/**
 * Comma-separated names of the enabled alert channels, in the order email, SMS, in-app message.
 */
internal fun Alert.getActiveAlertChannelText(context: Context): String {
  // The joined list uses the default ", " separator. With no channel enabled, the result is an
  // empty string; with email and push enabled, it is two names.
  return buildList<Int> {
      val channelSettings = alertType.channelSettings
      if (channelSettings.email.enabled) add(R.string.email)
      if (channelSettings.sms.enabled) add(R.string.sms)
      if (channelSettings.push.enabled) add(R.string.in_app_message)
    }
    .joinToString { context.getString(it) }
}
