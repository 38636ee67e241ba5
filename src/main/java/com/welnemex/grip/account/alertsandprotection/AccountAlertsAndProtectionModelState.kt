/*
 * Screen state that keeps only the cards whose available actions allow managing alerts and
 * protections. It groups the accounts under those cards with CardManagementUtil and exposes the
 * result, together with the failure flag, as the card list state. The derived values are computed
 * when an instance is built.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.cardmanagement.cardlist.CardListModelState
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

internal data class AccountAlertsAndProtectionModelState(
  override val advancedCardControlsEnabled: Boolean,
  override val advancedCardRules: List<AdvancedCardRules>,
  override val isLoading: Boolean,
  override val confirmationDialog: ConfirmationDialogViewState?,
  override val isFailureState: Boolean,
  val cards: List<Card>,
  val accounts: List<Account>
) : AccountAlertsAndProtectionViewState {
  /**
   * Cards that cannot manage alerts and protections are dropped here, so they never reach the
   * grouping or the card list.
   */
  private val cardsWithRules = cards.filter {
    it.availableCardActions.canManageAlertsAndProtections
  }
  private val map = CardManagementUtil.groupAccountsByCard(cardsWithRules, accounts)

  /**
   * showFailureMessage mirrors isFailureState, which is the flag the controller reads to add its
   * retry row.
   */
  override val cardListViewState: CardListViewState = CardListModelState(
    showFailureMessage = isFailureState,
    cardsAndAccounts = map
  )
}
