/*
 * Turns one card rule's state into display flags and tint attributes for a merchant type row.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class RenderableMerchantTypeItem(
  private val state: RuleType,
  val label: String,
  val cardRuleId: CardRuleId
) {

  /**
   * Flags are computed once at construction from the rule state.
   */
  val isAlertSelected = CardManagementUtil.isAlertSelectedFromRule(state)
  val isAlertDisabled = CardManagementUtil.isAlertDisabledFromRule(state)
  val isBlockSelected = CardManagementUtil.isBlockSelectedFromRule(state)

  /**
   * Both tints are theme attribute ids: the theme color when selected, otherwise the secondary
   * color.
   */
  val alertTintColor: Int = if (isAlertSelected) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
  val blockedTintColor: Int = if (isBlockSelected) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
