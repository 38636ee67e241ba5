package com.welnemex.android.dashboard.model

/**
 * The user's dashboard layout: the cards in order, and how accounts are shown. isDefaultConfig is
 * true while the layout is the built-in one rather than one the user or the server chose.
 */
data class DashboardConfiguration(
    val cards: List<DashboardCardConfiguration>,
    val accountMode: DashboardAccountMode,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean = false,
    val succeededWithWarning: Boolean = false
)
