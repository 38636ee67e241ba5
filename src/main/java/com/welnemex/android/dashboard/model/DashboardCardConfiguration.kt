package com.welnemex.android.dashboard.model

/**
 * One card of the user's dashboard layout: which card, and at which size.
 */
data class DashboardCardConfiguration(
    val id: DashboardCardId,
    val size: DashboardCardSize
)
