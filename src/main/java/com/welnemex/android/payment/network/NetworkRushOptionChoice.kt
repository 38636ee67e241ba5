/*
 * Serializable rush-option choice holding dates, payment method and fee as strings; only fee may
 * be missing, and then decodes as null.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRushOptionChoice(
  val rushOption: String,
  val processDate: String,
  val estimatedArrivalDate: String,
  val paymentMethod: String,
  val fee: String? = null,
)
