/*
 * Moshi model of one available alert type, with its label and the channels it offers.
 */
package com.welnemex.android.alert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAvailableAlert(
  val alertTypeId: String,
  val alertType: String,
  val label: String,
  val availableChannels: Set<String>,
)
