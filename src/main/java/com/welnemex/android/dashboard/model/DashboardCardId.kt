package com.welnemex.android.dashboard.model

/**
 * Server id of a dashboard card. Data class, so two DashboardCardIds are equal when their ids match.
 */
data class DashboardCardId(val id: String)
