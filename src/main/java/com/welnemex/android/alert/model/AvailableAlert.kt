/*
 * Pairs an alert type id and kind with a label and its allowed channels.
 */
package com.welnemex.android.alert.model

data class AvailableAlert(
  val alertTypeId: AlertTypeId,
  val alertType: AlertConfigurationType,
  val label: String,
  val availableChannels: Set<AlertChannelType>
)
