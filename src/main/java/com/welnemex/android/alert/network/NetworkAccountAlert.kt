/*
 * Moshi model of one alert set on an account, with its type, value string and chosen channels.
 */
package com.welnemex.android.alert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAccountAlert(
  val alertId: String,
  val alertType: String,
  val value: String,
  val selectedChannels: Set<String>,
)
