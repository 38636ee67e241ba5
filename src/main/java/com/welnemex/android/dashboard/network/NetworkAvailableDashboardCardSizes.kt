/*
 * Two flags marking which card sizes the server allows.
 */
package com.welnemex.android.dashboard.network

data class NetworkAvailableDashboardCardSizes(
    val small: Boolean,
    val large: Boolean
)
