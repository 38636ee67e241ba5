/*
 * Groups a dashboard's card configurations, account mode and two boolean flags into one value
 * whose equality compares every property.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardAccountMode

data class UserDashboardConfiguration(
    val cards: List<UserDashboardCardConfiguration>,
    val accountMode: DashboardAccountMode,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean
)
