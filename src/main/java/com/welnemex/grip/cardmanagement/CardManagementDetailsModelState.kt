/*
 * Holds the whole state of the card management screen and derives from it, at construction,
 * everything the view reads through CardManagementDetailsViewState. The raw constructor fields are
 * changed only through copy by the reducers in CardManagementDetailsViewStateUpdates. The derived
 * values (selected card, its accounts and rules, configuration state, title) are initialized from
 * constructor values, so every copy recomputes them.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.Step.CARD_LIST
import com.welnemex.grip.cardmanagement.Step.CONFIGURATION
import com.welnemex.grip.cardmanagement.Step.LOADING
import com.welnemex.grip.cardmanagement.cardlist.CardListModelState
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

internal data class CardManagementDetailsModelState(
  val entryPoint: EntryPoint,
  val cardsAndAccounts: Map<Card, List<Account>>,
  val advancedCardRules: List<AdvancedCardRules>,
  val primaryInstitution: PrimaryInstitution?,
  val user: UserVo?,
  val updatingCardIds: Set<CardId>,
  val isLoading: Boolean,
  val showRetryUI: Boolean,
  val selectedCardId: CardId?,
  val skippedList: Boolean,
  val toggleForceReload: Boolean,
  override val updateStatusDialog: CardManagementDialogStatusData?,
  override val step: Step,
  override val shouldFade: Boolean,
  override val confirmationDialog: Pair<ConfirmationDialogType, ConfirmationDialogViewState>?
) : CardManagementDetailsViewState {

  /**
   * Null when selectedCardId is null or when no card in the map has that id, for example after a
   * reload drops the card.
   */
  val selectedCard = cardsAndAccounts.keys.find { it.id == selectedCardId }

  /**
   * Empty when no card is selected, so the configuration state never gets a null account list.
   */
  val selectedCardsAccounts = selectedCard?.let { cardsAndAccounts[it] ?: emptyList() } ?: emptyList()

  /**
   * Null while the rules are being reloaded, because loadingCardRules empties the list; the alerts
   * item is then shown disabled.
   */
  val selectedAdvancedCardRules =
    advancedCardRules.find { it.cardId == selectedCardId }

  /**
   * The dialog is held back during the LOADING step; for example, isLoading true with step
   * CONFIGURATION gives true, and with step LOADING gives false.
   */
  override val showLoadingProgressDialog: Boolean = isLoading && step != LOADING

  /**
   * Always built from the full card map with false as its first argument, whatever card is
   * selected.
   */
  override val cardListViewState: CardListViewState = CardListModelState(
    false,
    cardsAndAccounts
  )

  // Configuration is only available once both the selected card and the institution are known
  override val cardConfigurationViewState: CardConfigurationViewState? =
    selectedCard?.let { card ->
      primaryInstitution?.let { primaryInstitution ->
        CardConfigurationModelState(
          card = card,
          associatedAccounts = selectedCardsAccounts,
          primaryInstitution = primaryInstitution,
          isStatusUpdating = selectedCardId in updatingCardIds,
          toggleReload = toggleForceReload,
          showsCardAlertsAndProtectionItem = card.availableCardActions.canManageAlertsAndProtections,
          isCardAlertsAndProtectionItemEnabled = selectedAdvancedCardRules != null,
          showRetryUI = showRetryUI && card.availableCardActions.canManageAlertsAndProtections
        )
      }
    }

  /**
   * The singular title is used only for CONFIGURATION, where a single card is shown.
   */
  override val title: Int = when (step) {
    CONFIGURATION -> R.string.manage_card
    LOADING, CARD_LIST -> R.string.manage_cards
  }
}
