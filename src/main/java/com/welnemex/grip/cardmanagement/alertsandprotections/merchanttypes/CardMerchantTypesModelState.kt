/*
 * Adapts card rules and a modified flag into the state that the merchant types screen renders.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.grip.R

data class CardMerchantTypesModelState(
  val rules: List<CardRule>,
  val hasBeenModified: Boolean
) : CardMerchantTypesViewState {

  override val renderableMerchantItems: List<RenderableMerchantTypeItem> = rules.map { rule ->
    RenderableMerchantTypeItem(rule.state, rule.name, rule.id)
  }

  override val isSaveEnabled = hasBeenModified
  /**
   * Holds a theme attribute id rather than a color; the view resolves it when rendering.
   */
  override val saveTextColor = if (isSaveEnabled) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
