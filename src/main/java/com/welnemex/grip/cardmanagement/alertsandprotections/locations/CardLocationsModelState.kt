/*
 * Derives everything the locations screen shows from one international RuleType and a modified
 * flag. All derived values are initializers, so they are fixed once an instance is built, and a
 * copy with a new rule or flag recomputes them.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil

/**
 * View-model for card setting: Card Controls > Alerts and Protections > Locations > ___
 */
data class CardLocationsModelState(
    val international: RuleType,
    val hasBeenModified: Boolean
) : CardLocationViewState {
    override val isInternationalAlertSelected = CardManagementUtil.isAlertSelectedFromRule(international)
    override val isInternationalAlertEnabled = !CardManagementUtil.isAlertDisabledFromRule(international)
    override val isInternationalBlockSelected = CardManagementUtil.isBlockSelectedFromRule(international)

    /**
     * Selected options are tinted with the theme color, and unselected ones with the secondary
     * color.
     */
    override val alertTintColor = if (isInternationalAlertSelected) {
        R.attr.body_text_theme_color
    } else {
        R.attr.body_text_secondary_color
    }
    override val blockedTintColor = if (isInternationalBlockSelected) {
        R.attr.body_text_theme_color
    } else {
        R.attr.body_text_secondary_color
    }

    /**
     * Save is enabled only when modified, and its text color below follows the same flag.
     */
    override val isSaveEnabled = hasBeenModified

    override val saveTextColor = if (!isSaveEnabled) {
        R.attr.body_text_secondary_color
    } else {
        R.attr.body_text_theme_color
    }
}
