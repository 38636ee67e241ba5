/*
 * Server response pairing the dashboard cards on offer with the user's dashboard configuration.
 */
package com.welnemex.android.dashboard.network

data class NetworkDashboardConfigurationResponse(
    val availableCards: List<NetworkDashboardCard>,
    val configuration: NetworkDashboardConfiguration
)
