/*
 * Backs the travel notice list screen: it keeps one view state in LiveData and emits one-shot
 * feedback messages through a separate event stream. On creation it subscribes to display options
 * and loads the cards with notices and the eligible cards. Retrying a failed creation fetches that
 * card's notice, marks its row as retrying, resubmits it, then reloads the list. Deleting all
 * first puts a confirmation dialog into the state; a positive click deletes every listed card's
 * notice, posts feedback and reloads. Editing and adding are passed to the router.
 */
package com.welnemex.grip.travelnotice.list.presentation

import androidx.lifecycle.ViewModel
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.TravelNoticesCardDisplayOptions
import com.welnemex.android.travelnotice.model.allSucceeded
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import com.welnemex.grip.R
import com.welnemex.grip.travelnotice.list.presentation.mappers.mapNoticeViewStatus
import com.welnemex.grip.travelnotice.list.presentation.mappers.toListViewState
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticesListViewModel(
    observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * One-shot channel for result messages, kept apart from viewState so that a message is not
     * part of the state the screen renders.
     */
    val noticeFeedbackState: SingleLiveEvent<TravelNoticeFeedback> =
        SingleLiveEvent()

    /**
     * Every change goes through update on a copy of the current state, so the display-options
     * observer, the loaders and the dialog actions each change only their own fields.
     */
    val viewState: NonNullMutableLiveData<TravelNoticesListViewState> =
        NonNullMutableLiveData(
            TravelNoticesListViewState(false, None, false, null, false, false, false, emptySet())
        )

    init {
        // The observer copies only the two display-option fields, so an options change never
        // overwrites list or loading data set by loadTravelNotices.
        observeTravelNoticesDisplayOptionsUseCase.observe().observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers,
            observer = { newOptions: TravelNoticesCardDisplayOptions ->
                viewState.update {
                    it.copy(
                        canShowCardStatuses = newOptions.canShowCardStatues,
                        internationallyBlockedCards = newOptions.internationallyBlockedCards
                    )
                }
            }
        )

        loadTravelNotices()
    }

    /**
     * Lets the screen post feedback it received from elsewhere through the same event the
     * ViewModel uses for its own results.
     */
    fun onInitialFeedbackRequired(feedback: TravelNoticeFeedback) {
        noticeFeedbackState.value = feedback
    }

    private fun loadTravelNotices() {
        viewState.update { it.copy(isLoading = true) }

        // The eligible-cards request starts only after the cards-with-notices result arrives, and
        // one update sets all four fields, so isLoading stays true until both are known. Example:
        // no notices but two eligible cards gives an add button and no delete-all icon.
        getCardsWithTravelNoticesUseCase.execute { cardsWithNotices ->
            getCardsEligibleForTravelNoticesUseCase.execute { eligibleCards ->
                viewState.update {
                    it.copy(
                        isLoading = false,
                        noticesViewStates = cardsWithNotices.toListViewState(),
                        showAddTravelNoticeButton = eligibleCards.isNotEmpty(),
                        showDeleteAllIcon = cardsWithNotices.isNotEmpty()
                    )
                }
            }
        }
    }

    fun onRetryCreationClicked(cardId: CardId) {
        getCardWithTravelNoticeUseCase.execute(cardId) { cardWithNotice ->
            when (cardWithNotice) {
                // If the card is not found, nothing happens: no feedback is posted and the row's
                // status is left unchanged.
                None -> { }
                is Some -> createNotice(cardWithNotice.value)
            }
        }
    }

    private fun createNotice(cardWithNotice: CardWithTravelNotice) {
        // The row shows RETRYING_CREATION while the request runs; nothing resets it directly, and
        // the reload after the result replaces the list.
        updateNoticeViewStatus(cardWithNotice.card.id, TravelNoticeViewStatus.RETRYING_CREATION)

        // The params hold exactly one entry, so a non-empty successes list means this card's
        // notice was created.
        val params =
            CreateTravelNoticesUseCase.Params(
                listOf(
                    TravelNoticeCreateOrUpdateData(
                        cardWithNotice.travelNotice,
                        cardWithNotice.card,
                        cardWithNotice.associatedAccounts
                    )
                )
            )
        createTravelNoticesUseCase.execute(params) { result ->
            if (result.successes.isNotEmpty()) {
                noticeFeedbackState.value = TravelNoticeFeedback.SINGLE_CREATION_SUCCESS
            } else {
                noticeFeedbackState.value = TravelNoticeFeedback.SINGLE_CREATION_FAIL
            }

            // Reloads whatever the outcome, after the feedback has been posted.
            loadTravelNotices()
        }
    }

    private fun updateNoticeViewStatus(
        cardId: CardId,
        newStatus: TravelNoticeViewStatus
    ) {
        // Changes only noticesViewStates, delegating the per-card status change to
        // mapNoticeViewStatus.
        viewState.update { state ->
            state.copy(
                noticesViewStates = state.noticesViewStates.mapNoticeViewStatus(
                    cardId = cardId,
                    newStatus = newStatus
                )
            )
        }
    }

    fun onEditTravelNoticeClicked(cardId: CardId) {
        router.showEditing(cardId)
    }

    fun onAddTravelNoticeClicked() {
        router.showCreation()
    }

    /**
     * The dialog is shown through view state rather than as an event, and it stays set until
     * onDialogCancelled or executeDeletion clears it.
     */
    fun onDeleteAllClick() {
        val dialogViewState =
            ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.travel_notice_delete_all_confirmation_title),
                message = StringProvider.stringProviderForResource(R.string.travel_notice_delete_all_confirmation_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.delete_all),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
            )
        viewState.update { it.copy(deleteConfirmationDialog = dialogViewState) }
    }

    fun onDialogClicked(type: DialogButton) {
        // Any button other than POSITIVE, including a negative or neutral button, is handled as a
        // cancel.
        when (type) {
            DialogButton.POSITIVE -> executeDeletion()
            else -> onDialogCancelled()
        }
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(deleteConfirmationDialog = null) }
    }

    private fun executeDeletion() {
        val viewStates = viewState.value.noticesViewStates
        // With no list loaded yet (None), the deletion is skipped and the state is left as it is.
        when (viewStates) {
            None -> { }
            is Some -> {
                val viewStateList = viewStates.value
                viewState.update { it.copy(isDeleting = true, deleteConfirmationDialog = null) }
                // Every card in the current list is sent, so the deletion covers all notices
                // shown, not a selection.
                val cardIds: List<CardId> =
                    viewStateList.map { state -> state.card.id }

                deleteTravelNoticesUseCase.execute(
                    DeleteTravelNoticesUseCase.Params(cardIds)
                ) { result ->
                    noticeFeedbackState.value =
                        if (result.allSucceeded()) {
                            // Example: three cards all deleted gives MULTIPLE_DELETION_SUCCESS,
                            // and one card gives SINGLE_DELETION_SUCCESS.
                            if (result.successCardIds.size == 1) {
                                TravelNoticeFeedback.SINGLE_DELETION_SUCCESS
                            } else {
                                TravelNoticeFeedback.MULTIPLE_DELETION_SUCCESS
                            }
                        } else {
                            // The message depends on the number of failures, even if other cards
                            // succeeded. Example: three cards with one failure gives
                            // SINGLE_DELETION_FAIL.
                            if (result.failedCardIds.size == 1) {
                                TravelNoticeFeedback.SINGLE_DELETION_FAIL
                            } else {
                                TravelNoticeFeedback.MULTIPLE_DELETION_FAIL
                            }
                        }

                    // The reload raises isLoading before isDeleting is cleared on the next
                    // line.
                    loadTravelNotices()
                    viewState.update { it.copy(isDeleting = false) }
                }
            }
        }
    }
}
