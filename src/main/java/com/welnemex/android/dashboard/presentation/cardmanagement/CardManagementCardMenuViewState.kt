/*
 * Immutable state for the card-management menu: whether travel notices show.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

internal data class CardManagementCardMenuViewState(
        val travelNoticesEnabled : Boolean
)
