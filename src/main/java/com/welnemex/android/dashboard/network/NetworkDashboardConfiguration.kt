/*
 * Wire form of a whole dashboard: card entries plus shared settings.
 */
package com.welnemex.android.dashboard.network

data class NetworkDashboardConfiguration(
  val cards: List<NetworkDashboardCardConfiguration>,
  val settings: NetworkDashboardConfigurationSettings
)
