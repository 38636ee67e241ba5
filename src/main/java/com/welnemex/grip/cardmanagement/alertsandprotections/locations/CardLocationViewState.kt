/*
 * Describes what the locations screen renders: international alert and block flags, whether saving
 * is allowed, and tint attributes.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import androidx.annotation.AttrRes

/**
 * View-model state for Card Controls > Alerts & Protections > Locations.
 */
interface CardLocationViewState {
    val isInternationalAlertSelected: Boolean
    val isInternationalAlertEnabled: Boolean
    val isInternationalBlockSelected: Boolean
    val isSaveEnabled: Boolean
    /**
     * Tints are theme attribute ids, not resolved colors.
     */
    @get:AttrRes val alertTintColor: Int
    @get:AttrRes val blockedTintColor: Int
    @get:AttrRes val saveTextColor: Int
}
