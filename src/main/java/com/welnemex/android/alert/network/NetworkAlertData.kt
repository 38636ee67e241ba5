/*
 * Extra payload of an inbox alert, whose deepLink may be null or absent.
 */
package com.welnemex.android.alert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAlertData(
  val deepLink: String?,
)
