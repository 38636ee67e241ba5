/*
 * Immutable value pairing a label string with an institution link id.
 */
package com.welnemex.android.dashboard.model

data class DashboardPluginCardAction(
    val label: String,
    val institutionLinkId: String
)
