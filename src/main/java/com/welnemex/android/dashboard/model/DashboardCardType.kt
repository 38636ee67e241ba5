package com.welnemex.android.dashboard.model

/**
 * The kinds of dashboard card. AD is never sent by the server; the app inserts the ad card itself.
 */
enum class DashboardCardType {
    TRANSACTIONS,
    SUPPORT,
    MESSAGES,
    REMOTE_DEPOSITS,
    TRANSFERS,
    PAYMENTS,
    CARD_MANAGEMENT,
    PLUGIN_FRAMEWORK,
    AD
}
