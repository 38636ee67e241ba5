/*
 * Body for postAccountAlert, naming the alert type by alertTypeId with chosen channels and value.
 */
package com.welnemex.android.alert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCreateAccountAlertRequest(
  val alertTypeId: String,
  val selectedChannels: Set<String>,
  val value: String,
)
