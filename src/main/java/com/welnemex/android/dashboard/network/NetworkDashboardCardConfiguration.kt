/*
 * One saved card entry: a card id plus its size string.
 */
package com.welnemex.android.dashboard.network

data class NetworkDashboardCardConfiguration(
  val id: String,
  val size: String
)
