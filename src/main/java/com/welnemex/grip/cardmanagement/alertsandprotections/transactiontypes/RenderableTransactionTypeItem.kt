/*
 * Holds one transaction-type row. The alert and block states are derived from the rule state once,
 * at construction. The tint attributes are then chosen from those states.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class RenderableTransactionTypeItem(
    private val state: RuleType,
    val label: String,
    val cardRuleId: CardRuleId
) {

    val isAlertSelected: Boolean = CardManagementUtil.isAlertSelectedFromRule(state)

    val isAlertDisabled: Boolean = CardManagementUtil.isAlertDisabledFromRule(state)

    val isBlockSelected: Boolean = CardManagementUtil.isBlockSelectedFromRule(state)

    @get:AttrRes
    val alertTintColor: Int =
        if (isAlertSelected) R.attr.body_text_theme_color else R.attr.body_text_secondary_color

    /**
     * Gives the theme color when block is selected and the secondary color otherwise, which is the
     * same mapping as alertTintColor with the condition written negated.
     */
    @get:AttrRes
    val blockedTintColor: Int =
        if (!isBlockSelected) R.attr.body_text_secondary_color else R.attr.body_text_theme_color
}
