/*
 * Flags for which rule items the alerts and protections list shows, and for the all-transactions
 * toggle's visibility, checked and updating state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.configuration

data class CardAlertsAndProtectionListViewState(
  val showsLocationRules: Boolean,
  val showsMerchantRules: Boolean,
  val showsTransactionRules: Boolean,
  val showsSpendingRules: Boolean,
  val showsAllTransactionsToggle: Boolean,
  val isAllTransactionsToggleChecked: Boolean,
  val isAllTransactionsToggleUpdating: Boolean
)
