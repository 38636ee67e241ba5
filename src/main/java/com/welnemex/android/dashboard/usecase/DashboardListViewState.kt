/*
 * Holds the dashboard's ordered cards with layout and default-configuration flags for rendering.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.DashboardCardViewState

data class DashboardListViewState(
    val cards: List<DashboardCardViewState>,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
)
