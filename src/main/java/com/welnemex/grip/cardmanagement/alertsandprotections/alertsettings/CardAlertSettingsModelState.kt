/*
 * Holds the alert settings screen state and derives what the view renders. Each list's renderable
 * settings are built from the available options together with that list's selected options. The
 * state also gives whether save is allowed and which text colour it uses. These values are
 * computed once at construction, so any change needs a new copy.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class CardAlertSettingsModelState(
    val availableDeliveryOptions: List<DeliveryOption>,
    val blockedDeliveryOptions: List<DeliveryOption>,
    val alertDeliveryOptions: List<DeliveryOption>,
    val user: UserVo,
    val hasBeenModified: Boolean
    ): CardAlertSettingsViewState{
    override val blockedRenderableAlertSettings =
        CardManagementUtil.createRenderableSettings(availableDeliveryOptions, blockedDeliveryOptions, user)

    override val notifyRenderableAlertSettings =
        CardManagementUtil.createRenderableSettings(availableDeliveryOptions, alertDeliveryOptions, user)

    /**
     * Save needs a change and at least one option in each list; a modified state with an empty
     * blocked list keeps save off.
     */
    override val isSaveEnabled =
        hasBeenModified
                && blockedDeliveryOptions.isNotEmpty()
                && alertDeliveryOptions.isNotEmpty()

    override val saveTextColor =
        if (isSaveEnabled) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
