package com.welnemex.android.dashboard.model

/**
 * The sizes a dashboard card can take. Stored and parcelled by name or by code, so keep the entries.
 */
enum class DashboardCardSize {
    SMALL,
    LARGE
}
