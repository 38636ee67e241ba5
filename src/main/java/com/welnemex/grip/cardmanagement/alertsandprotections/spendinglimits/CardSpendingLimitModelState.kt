/*
 * Exposes a SpendingLimitRule as view state: the limit and alert amounts are its block and notify
 * amounts, and each flag is true when that amount is non-null.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.android.paymentcard.model.SpendingLimitRule

data class CardSpendingLimitModelState(
  val rule: SpendingLimitRule
) : CardSpendingLimitViewState {
  override val isLimitAmountSet = rule.blockAmount != null
  override val isAlertAmountSet = rule.notifyAmount != null
  override val limitAmount = rule.blockAmount
  override val alertAmount = rule.notifyAmount
}
