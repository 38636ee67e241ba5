/*
 * Builds pure reducers, each a function that takes a CardManagementDetailsModelState and returns a
 * changed copy, leaving all other fields as they were. A reducer holds no state of its own and
 * only sees the state it is given, so the result depends on the order in which reducers are
 * applied. updateDependencies brings in card data, and loadingCardRules then
 * updateAdvancedCardRules or showCardsWithoutCardRules cover the rule fetch. Dialogs use two
 * separate slots: updateStatusDialog for card status actions and confirmationDialog for the retry
 * and lock prompts. Slide navigations set shouldFade to false, and onSlideNavigationComplete sets
 * it back to true.
 */
package com.welnemex.grip.cardmanagement

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy
import com.welnemex.grip.vo.CardAccountData

internal object CardManagementDetailsViewStateUpdates {

    /**
     * Each show*Dialog function replaces any updateStatusDialog already set, so only one card dialog is
     * held at a time.
     */
    fun showCardLostDialog(
        cardAccountData: CardAccountData
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = CardManagementDialogStatusData(
                UpdateCardStrategy.LOST, cardAccountData
            )
        )
    }

    fun showCardStolenDialog(
        cardAccountData: CardAccountData
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = CardManagementDialogStatusData(
                UpdateCardStrategy.STOLEN, cardAccountData
            )
        )
    }

    fun showCardLostOrStolenDialog(
        cardAccountData: CardAccountData
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = CardManagementDialogStatusData(
                UpdateCardStrategy.LOST_OR_STOLEN, cardAccountData
            )
        )
    }

    fun showReorderCardDialog(
        cardAccountData: CardAccountData
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = CardManagementDialogStatusData(
                UpdateCardStrategy.REORDER, cardAccountData
            )
        )
    }

    fun showActivateCardDialog(
        cardAccountData: CardAccountData
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = CardManagementDialogStatusData(
                UpdateCardStrategy.ACTIVATE, cardAccountData
            )
        )
    }

    /**
     * Clears only updateStatusDialog; confirmationDialog is left alone and is cleared by the retry
     * and toggle reducers.
     */
    fun dismissDialog(
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
        it.copy(
            updateStatusDialog = null
        )
    }

    /**
     * Checks that the selected id is actually in the current card map, not only that it is
     * non-null. For example, step LOADING with the id present gives CONFIGURATION, while step
     * CONFIGURATION with the card gone gives CARD_LIST. It always sets shouldFade to true.
     */
    fun navigateToCorrectStep (
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = { modelState ->
        val cardExists = modelState.cardsAndAccounts
            .any { it.key.id == modelState.selectedCardId }

        // if you were loading but a card exists --> step is CONFIGURATION
        // if you were not loading and a card exists --> step is that step
        // otherwise return CARD_LIST
        modelState.copy (
            step = when {
                modelState.step == Step.LOADING && cardExists -> Step.CONFIGURATION
                // A CARD_LIST step with a selected card that still exists stays CARD_LIST.
                modelState.step != Step.LOADING && cardExists -> modelState.step
                else -> Step.CARD_LIST
            },
            shouldFade = true
        )
    }

    /**
     * Replaces the card data and resolves the selection again against the new map. An empty user
     * Option becomes a null user.
     */
    fun updateDependencies(
        cardsAndAccounts: Map<Card, List<Account>>,
        updatingCardIds: Set<CardId>,
        primaryInstitution: PrimaryInstitution,
        user: Option<UserVo>
    ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = { modelState ->
        val shouldSelectOnlyCard = modelState.selectedCardId == null &&
                cardsAndAccounts.size == 1
        val (selectedCard, skipList) = when {
            // With no selection and exactly one card, that card is picked automatically and
            // skippedList becomes true; for example, a map with one card and selectedCardId null
            // selects that card.
            shouldSelectOnlyCard -> {
                // The map size is exactly 1 here, so first() always has an element.
                val only = cardsAndAccounts.keys.first()
                only to true
            }
            else -> {
                // If the previously selected card is missing from the new map, the selection
                // becomes null, while skippedList keeps its earlier value.
                val matching = cardsAndAccounts.entries.firstOrNull {
                    it.key.id == modelState.selectedCardId
                }
                matching?.key to modelState.skippedList
            }
        }
        modelState.copy(
            cardsAndAccounts = cardsAndAccounts,
            updatingCardIds = updatingCardIds,
            primaryInstitution = primaryInstitution,
            user = user.orNull(),
            selectedCardId = selectedCard?.id,
            skippedList = skipList
        )
    }

        /**
         * Changes only the step; isLoading and the selection are left as they were.
         */
        fun showCardDetailsLoading(
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(step = Step.LOADING)
        }

        /**
         * Clears the old rules so they cannot be read for the newly loaded card while the fetch
         * runs.
         */
        fun loadingCardRules(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                advancedCardRules = emptyList(),
                isLoading = true
            )
        }

        /**
         * Success path of the rule fetch. It clears the retry flag and any confirmation dialog,
         * and computes the step from the state before the copy.
         */
        fun updateAdvancedCardRules (
            rules: List<AdvancedCardRules>
        ) : (CardManagementDetailsModelState) -> CardManagementDetailsModelState = { modelState ->
            modelState.copy(
                advancedCardRules = rules,
                isLoading = false,
                showRetryUI = false,
                step = updateStepTransition(modelState),
                shouldFade = true,
                confirmationDialog = null,
            )
        }

        /**
         * Failure path: the rules stay as they were, which may be empty after loadingCardRules,
         * and showRetryUI takes effect only for cards that can manage alerts.
         */
        fun showCardsWithoutCardRules(
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = { modelState ->
            modelState.copy(
                isLoading = false,
                showRetryUI = true,
                step = updateStepTransition(modelState),
                shouldFade = true,
            )
        }

        /**
         * A non-null selectedCardId is enough here, even if no card in cardsAndAccounts has that
         * id.
         */
        fun updateStepTransition(
            modelState: CardManagementDetailsModelState
        ): Step = when {
            // For example, LOADING with selectedCardId set gives CONFIGURATION; LOADING with a
            // null id gives CARD_LIST.
            modelState.step == Step.LOADING && modelState.selectedCardId != null -> Step.CONFIGURATION
            // A non-LOADING step with a selection is kept, whether it is CARD_LIST or
            // CONFIGURATION.
            modelState.step != Step.LOADING && modelState.selectedCardId != null -> modelState.step
            else -> Step.CARD_LIST
        }

        /**
         * Resets shouldFade to false; onSlideNavigationComplete sets it back to true
         * once the slide ends.
         */
        fun showCardList(
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                selectedCardId = null,
                step = Step.CARD_LIST,
                shouldFade = false,
            )
        }

        /**
         * Selects the card and moves to CONFIGURATION even when the card is missing from
         * cardsAndAccounts, in which case no configuration state is built.
         */
        fun showSelectedCard(
            cardId: CardId
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = { viewState ->
            viewState.copy(
                selectedCardId = cardId,
                step = Step.CONFIGURATION,
                shouldFade = false,
            )
        }

        /**
         * Leaves isLoading unchanged; promptToRetryRuleFetch shows the same dialog and also clears
         * isLoading.
         */
        fun showRetryDialog(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                confirmationDialog = ConfirmationDialogType.Retry to ConfirmationDialogViewState(
                    userRequiredToPressButton = true,
                    title = StringProvider.stringProviderForResource(R.string.oops),
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                )
            )
        }

        /**
         * isChecked is carried inside the Toggle type so that the value is still known when the
         * dialog is answered.
         */
        fun showToggleDialog(
            isChecked: Boolean
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                confirmationDialog = ConfirmationDialogType.Toggle(isChecked) to ConfirmationDialogViewState(
                    userRequiredToPressButton = true,
                    title = StringProvider.stringProviderForResource(R.string.are_you_sure_you_want_to_lock_your_card),
                    message = StringProvider.stringProviderForResource(R.string.card_toggle_dialog_message),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.lock_card),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                )
            )
        }

        /**
         * Goes back to the LOADING step, so the next updateAdvancedCardRules or
         * showCardsWithoutCardRules picks the step again through updateStepTransition.
         */
        fun dismissRetryDialogAndReloadRules(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                isLoading = true,
                step = Step.LOADING,
                shouldFade = false,
                confirmationDialog = null,
            )
        }

        /**
         * Keeps the current step, so with a non-LOADING step showLoadingProgressDialog becomes
         * true.
         */
        fun dismissRetryDialogAndLoadCards(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                isLoading = true,
                shouldFade = false,
                confirmationDialog = null,
            )
        }

        /**
         * Clears only isLoading; step, rules and dialogs stay as they are.
         */
        fun stopLoadingCardRules(
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                isLoading = false
            )
        }

        /**
         * Flipping toggleForceReload makes the new state unequal to the old one even when nothing
         * else changed, and the value is passed on as toggleReload to the configuration state.
         */
        fun dismissToggleDialog(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                toggleForceReload = !it.toggleForceReload,
                confirmationDialog = null,
            )
        }

        fun promptToRetryRuleFetch(): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                isLoading = false,
                confirmationDialog = ConfirmationDialogType.Retry to ConfirmationDialogViewState(
                    userRequiredToPressButton = true,
                    title = StringProvider.stringProviderForResource(R.string.oops),
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                )
            )
        }

        /**
         * Ends the slide begun by showCardList or showSelectedCard.
         */
        fun onSlideNavigationComplete(
        ): (CardManagementDetailsModelState) -> CardManagementDetailsModelState = {
            it.copy(
                shouldFade = true
            )
        }
}
