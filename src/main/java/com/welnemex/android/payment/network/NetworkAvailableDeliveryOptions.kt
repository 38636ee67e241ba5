/*
 * Internal serializable payment delivery options; no field has a default, so decoding fails
 * whenever any field is missing.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAvailableDeliveryOptions(
  val standardDeliveryDates: List<String>,
  val rushOptionChoices: List<NetworkRushOptionChoice>,
  val estimatedStandardDeliveryOffsetForArrival: Int,
  val fundModel: String,
  val dateModel: String,
  val minimumDaysDifferenceForTwiceMonthly: Int
)
