/*
 * Pairs a dashboard card with a card size in one immutable value.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardSize

data class UserDashboardCardConfiguration(
        val card: DashboardCard,
        val size: DashboardCardSize
)
