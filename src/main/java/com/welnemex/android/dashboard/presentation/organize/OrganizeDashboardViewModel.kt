/*
 * Holds an editable copy of the user's dashboard cards for an organize screen and saves it back on
 * request. At start it takes the first stored configuration, drops ad cards from it, and keeps
 * that configuration to compare against later, while it also collects the list of cards that can
 * be added. deleteCard, moveCard and addCard change only the local view state.
 * updateUserConfiguration writes that state through the update use case on the io dispatcher while
 * a progress dialog shows, then navigates back or shows a retry dialog, whose buttons either rerun
 * the save or leave.
 */
package com.welnemex.android.dashboard.presentation.organize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.presentation.DashboardDialogsViewState
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.utils.DispatcherProvider
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

class OrganizeDashboardViewModel(
    observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Fired when there is nothing to save, after a successful save, or when the user picks the
     * negative button on the error dialog.
     */
    val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Starts with no original configuration, so a save before the first configuration arrives just
     * navigates back.
     */
    val viewState = NonNullMutableLiveData(OrganizeDashboardViewState(emptyList(), false, null, emptyList()))
    val dialogsState = NonNullMutableLiveData(DashboardDialogsViewState(null, null))

    init {
        // take(1) ignores later emissions, so stored changes never overwrite the user's unsaved
        // local edits.
        observeUserDashboardConfigurationUseCase.observe()
            .take(1).observeWithViewModel(this, dispatchers) { config ->
                viewState.update { state ->
                    state.copy(
                        cards = config.cards.filter { it.card.type != DashboardCardType.AD },
                        shiftLastPositionRight = config.shiftLastPositionRight,
                        originalConfiguration = config
                    )
                }
            }

        viewModelScope.launch {
            // Only getting the flow runs on the io dispatcher; collect runs afterwards in
            // viewModelScope's own context and keeps replacing the available cards for as long as
            // the flow emits.
            withContext(dispatchers.io) {
                observeAvailableDashboardCardsUseCase.observe()
            }.collect { availableCardList ->
                viewState.update {
                    it.copy(
                        allAvailableCards = availableCardList
                    )
                }
            }
        }
    }

    /**
     * filterNot removes every card with this id, not only the first.
     */
    fun deleteCard(id: DashboardCardId) {
        viewState.update { state ->
            state.copy(cards = state.cards.filterNot { it.card.id == id })
        }
    }

    /**
     * Example with 4 cards and the flag false: moveCard(0, 4) inserts at index 3 after clamping
     * and sets the flag true because to equals the size. With the flag true, moving to index 3
     * clears it, and any other target keeps it true.
     */
    fun moveCard(from: Int, to: Int) {
        viewState.update { state ->
            // Both positions are clamped to the last index of the list
            val prevCards = state.cards.toMutableList()
            val movedCard = prevCards.removeAt(min(from, state.cards.size - 1))
            // After removeAt the list holds size-1 items, so index size-1 is still a valid insert
            // position, namely the end.
            prevCards.add(min(to, state.cards.size - 1), movedCard)

            val newShiftLastPositionRight =
                if (state.shiftLastPositionRight) to != state.cards.size - 1 else to == state.cards.size

            state.copy(cards = prevCards, shiftLastPositionRight = newShiftLastPositionRight)
        }
    }

    /**
     * The new card goes to the end of the list at its default size.
     */
    fun addCard(card: DashboardCard) {
        viewState.update { state ->
            state.copy(
                cards = state.cards + UserDashboardCardConfiguration(
                    card = card,
                    size = card.defaultSize
                )
            )
        }
    }

    fun updateUserConfiguration() {
        val viewState = this.viewState.value
        // There is nothing to save when no original is loaded, or when both the card list and the
        // flag equal the original, so the screen just closes.
        if (viewState.originalConfiguration == null || (viewState.originalConfiguration.cards == viewState.cards &&
                    viewState.originalConfiguration.shiftLastPositionRight == viewState.shiftLastPositionRight)
        ) {
            navigateBack.call()
            return
        }
        dialogsState.applyUpdate {
            copy(
                progressDialogMessage = StringProvider.stringProviderForResource(
                    R.string.updating_dashboard_ellipses
                )
            )
        }
        // Drops ad cards, including any added through addCard, so only non-ad cards and their
        // sizes are sent.
        val cards = viewState.cards.filter { it.card.type != DashboardCardType.AD }
        val config = DashboardConfiguration(
            cards = cards.map { user ->
                DashboardCardConfiguration(user.card.id, user.size)
            },
            accountMode = viewState.originalConfiguration.accountMode,
            shiftLastPositionRight = viewState.shiftLastPositionRight,
            isDefaultConfig = viewState.originalConfiguration.isDefaultConfig
        )
        viewModelScope.launch {
            when (withContext(dispatchers.io) {
                updateUserDashboardConfigurationUseCase.run(config)
            }) {

                // The progress dialog is hidden before navigating back.
                UpdateUserDashboardConfigurationUseCase.Result.SUCCESS -> {
                    dialogsState.applyUpdate {
                        copy(progressDialogMessage = null)
                    }
                    navigateBack.call()
                }
                // The progress dialog is replaced by an error dialog that needs a button press,
                // handled by onDialogClicked.
                UpdateUserDashboardConfigurationUseCase.Result.FAILURE -> {
                    dialogsState.applyUpdate {
                        copy(
                            progressDialogMessage = null,
                            errorDialog = ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // The error dialog is cleared first. POSITIVE reruns the whole save from the current view
        // state, and NEGATIVE leaves without saving.
        dialogsState.applyUpdate { copy(errorDialog = null) }
        when (type) {
            DialogButton.POSITIVE -> updateUserConfiguration()
            DialogButton.NEGATIVE -> navigateBack.call()
            else -> {} // nothing
        }
    }

    /**
     * Dismissing the dialog only hides it, so the user stays on the screen with the unsaved edits.
     */
    fun onDialogCancelled() {
        dialogsState.applyUpdate { copy(errorDialog = null) }
    }
}
