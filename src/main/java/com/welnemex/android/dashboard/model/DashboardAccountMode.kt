package com.welnemex.android.dashboard.model

/**
 * How the accounts at the top of the dashboard are shown. AUTO lets the app pick from the number
 * of accounts.
 */
enum class DashboardAccountMode {
    TOTAL,
    COMPACT,
    EXPANDED,
    AUTO
}
