/*
 * Read-only limit and alert amounts, with flags saying which are set.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

interface CardSpendingLimitViewState {
  val isLimitAmountSet: Boolean
  val isAlertAmountSet: Boolean
  val limitAmount: Int?
  val alertAmount: Int?
}
