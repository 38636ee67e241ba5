/*
 * Drives the card management details screen by merging five streams into one immutable model state
 * held in a LiveData: the account's cards, the accounts, the set of cards being updated, the
 * primary institution and the current user. Each merged emission rebuilds the card data and
 * decides whether advanced card rules must be fetched before the screen leaves loading. UI
 * callbacks for toggles, option picks, dialog buttons and back/up mostly just pick a state-update
 * function and pass it to performStateUpdate. Status changes run as a single RxJava request at a
 * time, and rule and card fetches run as coroutines on the IO dispatcher. One-shot outcomes such
 * as toasts, exits and navigation go out through SingleLiveEvent fields.
 */
package com.welnemex.grip.cardmanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.Some
import arrow.core.Tuple5
import arrow.core.toOption
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.network.UpdateCardStatusResult
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.ConfirmationDialogType.Retry
import com.welnemex.grip.cardmanagement.ConfirmationDialogType.Toggle
import com.welnemex.grip.cardmanagement.cardlist.CardListController
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy.ACTIVATE
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy.LOST
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy.LOST_OR_STOLEN
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy.REORDER
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy.STOLEN
import com.welnemex.grip.view.card.BaseCardOptionDialogView
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

class CardManagementDetailsViewModel(
    private val paymentCardService: PaymentCardService,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val schedulers: SchedulerProvider,
    private val fetchCardsUseCase: FetchCardsUseCase,
    internal val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
    private val entryPoint: EntryPoint,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    CardConfigurationViewCallbacks,
    BaseCardOptionDialogView.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks,
    CardListController.Callbacks {

  /**
   * Holds the status update subscription that is in flight; updateCardStatus disposes it before
   * starting another and onCleared disposes it, so no result arrives after the ViewModel is gone.
   */
  private var updateCardStatusDisposable: Disposable? = null

  /**
   * Starts with empty cards and accounts and the LOADING step; the card id is taken from the entry
   * point only for DashboardCard and is null for AccountDetails.
   */
  private val modelState = NonNullMutableLiveData(
    CardManagementDetailsModelState(
      entryPoint,
      emptyMap(),
      emptyList(),
      null,
      null,
      emptySet(),
      false,
      false,
      (entryPoint as? EntryPoint.DashboardCard)?.cardId,
      false,
      false,
      null,
      Step.LOADING,
      true,
      null
    )
  )

  /**
   * Same object as modelState, so every state write is seen here; the out projection stops callers
   * assigning a state through this reference.
   */
  internal val viewState: NonNullMutableLiveData<out CardManagementDetailsViewState> = modelState

  /**
   * These events carry string resource ids for the message shown after a status update fails or
   * succeeds; exitProcessWithToast closes the screen with such a message, exitProcess without one.
   */
  val errorUpdatingStatus = SingleLiveEvent<Int>()
  val successUpdatingStatus = SingleLiveEvent<Int>()
  val exitProcess = SingleLiveEvent<Unit>()
  val exitProcessWithToast = SingleLiveEvent<Int>()
  /**
   * Emits the selected card's id; nothing is emitted when no card is selected.
   */
  val navigateToCardAlertsAndProtections = SingleLiveEvent<CardId>()

  init {
    // Puts the loading UI in place before the combined stream has produced anything.
    performStateUpdate(CardManagementDetailsViewStateUpdates.showCardDetailsLoading())

    // The when is an expression with no else branch, so a new EntryPoint subtype stops this
    // compiling until its account id is handled here.
    val entryPointAccountId = when (entryPoint) {
      is EntryPoint.DashboardCard -> entryPoint.accountId
      is EntryPoint.AccountDetails -> entryPoint.accountId
    }

    // combine emits nothing until all five flows have emitted once, then re-emits with the latest
    // value of each whenever any of them emits; the user flow emits a single value, so later
    // emissions come from the other four.
    combine(
      paymentCardService.getCards(entryPointAccountId).asFlow(),
      observeAccountsUseCase.observe(),
      paymentCardService.observeCardsUpdating().asFlow(),
      observePrimaryInstitutionUseCase.observe(),
      flow { emit(getCurrentUserUseCase.run()) }
    ) { cards, accounts, cardsUpdating, primaryInstitution, user ->
      Tuple5(cards, accounts, cardsUpdating, primaryInstitution, user)
    }.observeWithViewModel(this, dispatchers) {
      updateDependencies(it.first, it.second, it.third, it.fourth, it.fifth)
    }
  }

  /**
   * Worked cases: controls on, no rules, not loading, no retry UI starts a rule fetch; controls on
   * with isLoading true matches neither branch, so the step is left for the running fetch to
   * settle; controls off moves straight to the correct step.
   */
  private fun updateDependencies(
    cards: List<Card>,
    accounts: List<Account>,
    cardsUpdating: Set<CardId>,
    institution: PrimaryInstitution,
    user: UserVo?
  ) {
    // These flags are read before the state update below, so the branch decision uses the state as
    // it was when the emission arrived.
    val advancedCardController = institution.abilities.advancedCardControls
    val hasRules = modelState.value.advancedCardRules.isNotEmpty()
    val isLoading = modelState.value.isLoading
    val showingError = modelState.value.showRetryUI

    val newAccountList = CardManagementUtil.groupAccountsByCard(cards, accounts)

    performStateUpdate(
      CardManagementDetailsViewStateUpdates.updateDependencies(
        newAccountList,
        cardsUpdating,
        institution,
        user.toOption()
      )
    )

    if (advancedCardController && !hasRules && !isLoading && !showingError) {
      /* advanced card controls is enabled but rules have not been fetched yet and we aren't
      loading or showing an error, call fetch card rules */
      viewModelScope.launch { loadAdvancedCardRules() }
    } else if (!advancedCardController || hasRules) {
      /* advanced card controls is not enabled or rules have already been fetched, check which
      step we should be showing
       */
      performStateUpdate(CardManagementDetailsViewStateUpdates.navigateToCorrectStep())
    }
  }

  /**
   * Called from updateDependencies: a failed fetch shows the retry prompt, whose buttons
   * onDialogClicked handles.
   */
  private suspend fun loadAdvancedCardRules() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.loadingCardRules())

    val fetchCardRulesResult = withContext(dispatchers.io) {
      fetchAdvancedCardRulesUseCase.run()
    }

    when (fetchCardRulesResult) {
      is Right -> {
        // Rules arrive as an Option; empty emissions are ignored, so the state keeps any rules it
        // already has.
        getAdvancedCardRulesUseCase.observe(Unit) { rules ->
          if (rules is Some) {
            performStateUpdate(CardManagementDetailsViewStateUpdates.updateAdvancedCardRules(rules.value))
          }
        }
      }
      is Left -> performStateUpdate(CardManagementDetailsViewStateUpdates.promptToRetryRuleFetch())
    }
  }

  fun onBackClicked() {
    navigateToPreviousScreen()
  }

  fun onUpClicked() {
    navigateToPreviousScreen()
  }

  /**
   * A DashboardCard entry closes at once; an AccountDetails entry first tries to step back from
   * configuration to the card list.
   */
  fun navigateToPreviousScreen() {
    val entryPoint = modelState.value.entryPoint
    if (entryPoint is EntryPoint.DashboardCard) {
      exitProcess.call()
    } else if (entryPoint is EntryPoint.AccountDetails) {
      // if we aren't navigating up, exit
      if (!navigateUp()) exitProcess.call()
    }
  }

  /**
   * returns true if we navigated up and false if no navigation happened
   */
  private fun navigateUp(): Boolean {
    // Example: step CONFIGURATION and skippedList false shows the list and returns true; with
    // skippedList true it returns false and the caller exits.
    return modelState.value.run {
      if (step == Step.CONFIGURATION && !skippedList) {
        performStateUpdate(CardManagementDetailsViewStateUpdates.showCardList())
        true
      } else {
        false
      }
    }
  }

  /**
   * Toggles of a card other than the selected one are ignored, as are all toggles when nothing is
   * selected.
   */
  override fun onCardToggled(cardId: CardId, cardType: CardType, isChecked: Boolean) {
    val selectedCardId = modelState.value.selectedCardId ?: return

    val isSelectedCard = cardId == selectedCardId
    // A missing institution or abilities counts as controls off because of the comparison with
    // true.
    val advancedCardControls =
      modelState.value.primaryInstitution?.abilities?.advancedCardControls == true

    // Example: with advanced controls on, switching the selected card off asks for confirmation,
    // while switching it on sends the update directly; with controls off both directions send it
    // directly.
    if (advancedCardControls && isSelectedCard && !isChecked) {
      // card is being toggled off, show confirmation
      performStateUpdate(CardManagementDetailsViewStateUpdates.showToggleDialog(isChecked))
    } else if (isSelectedCard) {
      // no confirmation, just update the status
      updateCardStatus(
        cardStatus = CardManagementUtil.statusFromToggle(isChecked),
        cardType = cardType,
        cardId = selectedCardId,
      )
    }
  }

  override fun onCardServiceItemSelected(updateCardStrategy: CardOptionsDialogFragment.UpdateCardStrategy) {
    // No dialog is opened without card account data in the configuration view state; the when
    // covers all five strategies, so none can fall through.
    viewState.value.cardConfigurationViewState
      ?.cardAccountData
      ?.let {
        val stateUpdateForStrategy = when (updateCardStrategy) {
          LOST -> CardManagementDetailsViewStateUpdates.showCardLostDialog(it)
          STOLEN -> CardManagementDetailsViewStateUpdates.showCardStolenDialog(it)
          LOST_OR_STOLEN -> CardManagementDetailsViewStateUpdates.showCardLostOrStolenDialog(it)
          REORDER -> CardManagementDetailsViewStateUpdates.showReorderCardDialog(it)
          ACTIVATE -> CardManagementDetailsViewStateUpdates.showActivateCardDialog(it)
        }
        performStateUpdate(stateUpdateForStrategy)
      }
  }

  override fun onCardSelected(cardId: CardId) {
    modelState.update(CardManagementDetailsViewStateUpdates.showSelectedCard(cardId))
  }

  override fun onCardAlertsAndProtectionItemSelected() {
    modelState.value.selectedCard?.id?.let {
      navigateToCardAlertsAndProtections.value = it
    }
  }

  /**
   * The dialog is dismissed even when no card is selected and no request is sent.
   */
  override fun onCardStatusRequested(cardType: CardType, status: CardStatus) {
    modelState.value.selectedCard?.let { updateCardStatus(status, cardType, it.id) }

    performStateUpdate(CardManagementDetailsViewStateUpdates.dismissDialog())
  }

  /**
   * Unlike loadAdvancedCardRules, a failure here only stops the loading state rather than
   * prompting for another retry.
   */
  override fun onRetryMessageSelected() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.loadingCardRules())

    viewModelScope.launch {
      val fetchCardRulesResult = withContext(dispatchers.io) {
        fetchAdvancedCardRulesUseCase.run()
      }

      when (fetchCardRulesResult) {
        is Right -> {
          getAdvancedCardRulesUseCase.observe(Unit) { rules ->
            if (rules is Some) {
              performStateUpdate(CardManagementDetailsViewStateUpdates.updateAdvancedCardRules(rules.value))
            }
          }
        }
        is Left -> performStateUpdate(CardManagementDetailsViewStateUpdates.stopLoadingCardRules())
      }
    }
  }

  override fun onStatusChangeCancelled() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.dismissDialog())
  }

  /**
   * Cancelling a dialog leaves the state unchanged.
   */
  override fun onDialogCancelled(tag: String?) = Unit

  /**
   * Clicks are ignored when no confirmation dialog is stored; the stored dialog's type, not the
   * tag, decides the action.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    val confirmationDialog = modelState.value.confirmationDialog ?: return

    when (type) {
      DialogButton.POSITIVE -> {
        when (confirmationDialog.first) {
          is Toggle -> {
            val cardStatus = CardManagementUtil.statusFromToggle(
              (confirmationDialog.first as Toggle).toggleValue
            )

            // checkNotNull throws IllegalStateException if the selected card has gone by the time
            // the toggle is confirmed.
            updateCardStatus(
              cardStatus,
              checkNotNull(modelState.value.selectedCard?.type),
              checkNotNull(modelState.value.selectedCard?.id)
            )

            performStateUpdate(CardManagementDetailsViewStateUpdates.dismissToggleDialog())
          }
          // Positive on the retry dialog fetches the rules again.
          Retry -> viewModelScope.launch {
            // user wants to retry the rules fetch
            reloadCardRules()
          }
        }
      }

      DialogButton.NEGATIVE -> when (confirmationDialog.first) {
        is Toggle -> performStateUpdate(CardManagementDetailsViewStateUpdates.dismissToggleDialog())
        // Negative on the retry dialog loads the cards without card rules.
        Retry -> viewModelScope.launch {
          // user declined the retry, continue loading the cards without card rules
          fetchCards()
        }
      }

      DialogButton.NEUTRAL -> Unit
    }
  }

  /**
   * On success the screen shows cards without rules; on failure it exits with a toast, as there is
   * nothing left to show.
   */
  private suspend fun fetchCards() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.dismissRetryDialogAndLoadCards())

    val fetchCardsResult = withContext(dispatchers.io) {
      fetchCardsUseCase.run()
    }

    when (fetchCardsResult) {
      is Right -> performStateUpdate(CardManagementDetailsViewStateUpdates.showCardsWithoutCardRules())
      is Left -> exitProcessWithToast.value = R.string.unable_to_load_card_details
    }
  }

  /**
   * Here the rules come straight from the successful result instead of being observed, and a
   * failure re-opens the retry dialog so the user can retry again or decline.
   */
  private suspend fun reloadCardRules() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.dismissRetryDialogAndReloadRules())

    val fetchCardRulesResult = withContext(dispatchers.io) {
      fetchAdvancedCardRulesUseCase.run()
    }

    when (fetchCardRulesResult) {
      is Right -> performStateUpdate(CardManagementDetailsViewStateUpdates.updateAdvancedCardRules(fetchCardRulesResult.value))
      is Left -> performStateUpdate(CardManagementDetailsViewStateUpdates.showRetryDialog())
    }
  }

  /**
   * Clears the rules use case that the rule-fetch paths observed, along with any status request
   * still running.
   */
  override fun onCleared() {
    super.onCleared()

    updateCardStatusDisposable?.dispose()

    getAdvancedCardRulesUseCase.clear()
  }

  /**
   * Only the latest request stays subscribed, so a rapid second toggle drops the result of the
   * first.
   */
  private fun updateCardStatus(
    cardStatus: CardStatus,
    cardType: CardType,
    cardId: CardId,
  ) {
    // dispose of any previous requests this view-model has made so that they aren't in flight
    updateCardStatusDisposable?.dispose()

    // Work runs on schedulers.io(), and results are observed on schedulers.ui() before being
    // written to the event LiveData.
    updateCardStatusDisposable = paymentCardService
      .updateCard(cardId, cardType, cardStatus)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault {
        // Error shows the failure message; Success shows the confirmation message.
        when (it) {
          UpdateCardStatusResult.Error -> errorUpdatingStatus.value =
            R.string.failed_to_update_card
          is UpdateCardStatusResult.Success -> successUpdatingStatus.value =
            R.string.card_status_updated
        }
      }
  }

  /**
   * Reads the current state, applies the selector and writes the result back, so updates applied
   * one after another compose, each seeing the state the previous one left.
   */
  internal fun performStateUpdate(stateSelector: (CardManagementDetailsModelState) -> CardManagementDetailsModelState) {
    modelState.value = stateSelector(modelState.value)
  }

  fun onSlideNavigationComplete() {
    performStateUpdate(CardManagementDetailsViewStateUpdates.onSlideNavigationComplete())
  }

  /**
   * Holds the shared dependencies so that the entry point, known only per screen, is supplied in
   * create.
   */
  class Factory(
    val paymentCardService: PaymentCardService,
    val observeAccountsUseCase: ObserveAccountsUseCase,
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val schedulers: SchedulerProvider,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val fetchCardsUseCase: FetchCardsUseCase,
    val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
    val dispatchers: DispatcherProvider,
  ) {
    /**
     * create returns a ViewModelProvider.Factory; the arguments follow the constructor's order,
     * which places getCurrentUserUseCase before schedulers, unlike this class's fields.
     */
    fun create(entryPoint: EntryPoint): ViewModelProvider.Factory = viewModelFactory {
      CardManagementDetailsViewModel(
        paymentCardService,
        observeAccountsUseCase,
        observePrimaryInstitutionUseCase,
        getCurrentUserUseCase,
        schedulers,
        fetchCardsUseCase,
        fetchAdvancedCardRulesUseCase,
        getAdvancedCardRulesUseCase,
        entryPoint,
        dispatchers
      )
    }
  }
}
