/*
 * Moshi model of an inbox alert; read and data may be null or missing, other fields are required.
 */
package com.welnemex.android.alert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAlert(
  val alertId: String,
  val alertType: String,
  val title: String,
  val message: String,
  val sentAt: String,
  val expiresAt: String,
  val read: Boolean?,
  val data: NetworkAlertData?,
)
