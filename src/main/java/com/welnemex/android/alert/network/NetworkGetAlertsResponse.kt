/*
 * Carries the list of network alerts that a get-alerts response returns.
 */
package com.welnemex.android.alert.network

data class NetworkGetAlertsResponse(val alerts: List<NetworkAlert>)
