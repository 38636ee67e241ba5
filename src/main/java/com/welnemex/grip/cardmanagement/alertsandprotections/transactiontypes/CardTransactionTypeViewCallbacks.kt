/*
 * Declares the actions the transaction-type view reports: alert and block toggles keyed by
 * CardRuleId, the info row, cancel and save.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import com.welnemex.android.paymentcard.model.CardRuleId

interface CardTransactionTypeViewCallbacks {

  fun onTransactionNotifySelected(cardRuleId: CardRuleId, isSelected: Boolean)
  fun onTransactionBlockSelected(cardRuleId: CardRuleId, isSelected: Boolean)

  fun onTransactionTypesInfoItemSelected()

  fun onCancelClicked()
  fun onSaveClicked()
}
