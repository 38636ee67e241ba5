package com.welnemex.android.dashboard.model

/**
 * An ad document, with the marketing token it was served for (the click-through is reported with
 * that token).
 */
data class DashboardAdContent(
    val html: String,
    val token: String
)
