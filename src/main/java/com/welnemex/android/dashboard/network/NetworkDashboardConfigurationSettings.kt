/*
 * Network dashboard settings: an account mode string and a flag for shifting the last position
 * right.
 */
package com.welnemex.android.dashboard.network

data class NetworkDashboardConfigurationSettings(
    val accountMode: String,
    val shiftLastPositionRight: Boolean
)
