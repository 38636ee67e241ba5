/*
 * Read-only contract for the alerts-and-protection screen state: loading and failure flags, an
 * optional confirmation dialog, advanced card rules, and the card list state.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

interface AccountAlertsAndProtectionViewState {
  val advancedCardControlsEnabled: Boolean
  val advancedCardRules: List<AdvancedCardRules>
  val isLoading: Boolean
  val confirmationDialog: ConfirmationDialogViewState?
  val isFailureState: Boolean
  val cardListViewState: CardListViewState
}
