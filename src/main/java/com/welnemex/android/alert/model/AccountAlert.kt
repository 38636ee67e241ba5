/*
 * Holds one configured account alert: its kind, integer value and chosen channels.
 */
package com.welnemex.android.alert.model

data class AccountAlert(
  val alertId: AlertId,
  val alertType: AlertConfigurationType,
  val value: Int,
  val selectedChannels: Set<AlertChannelType>
)
