/*
 * Serializable payment settings with two string models and two recurring flags; decoding needs all
 * four fields present.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPaymentsConfiguration(
  val dateModel: String,
  val fundModel: String,
  val addRecurring: Boolean,
  val manageRecurring: Boolean,
)
