/*
 * Holds dashboard-organizing state: the cards currently shown, a positioning flag, the possibly
 * null starting configuration, and every card that could be shown.
 */
package com.welnemex.android.dashboard.presentation.organize

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.dashboard.usecase.UserDashboardConfiguration

data class OrganizeDashboardViewState(
    val cards: List<UserDashboardCardConfiguration>,
    val shiftLastPositionRight: Boolean,
    val originalConfiguration: UserDashboardConfiguration?,
    val allAvailableCards: List<DashboardCard>
)
