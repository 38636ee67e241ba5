/*
 * Drives the card alerts-and-protections screens by keeping one model state in LiveData and
 * replacing it through pure update functions from CardAlertsAndProtectionsViewStateUpdates. Every
 * view callback maps to one such function, applied by performStateUpdate. At construction it
 * subscribes to the advanced card rules and to the card's alerts data. Saving runs the update use
 * case on the IO dispatcher, then reports the outcome through dialogs or a snackbar. One-shot
 * events tell the host to exit, to exit with a toast, or to show a snackbar, and onCleared drops
 * both subscriptions.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Some
import arrow.generic.coproduct3.fold
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypeViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsView
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypeViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.GetCardAlertsAndProtectionsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the callback interfaces of every sub-screen, so each list, dialog and settings view
 * forwards its events to this one instance and shares the same state.
 */
class CardAlertsAndProtectionsViewModel(
    private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
    private val getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
    private val updateCardRulesUseCase: UpdateCardRulesUseCase,
    cardId: CardId,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    CardAlertsAndProtectionListViewCallbacks,
    CardMerchantTypeViewCallbacks,
    CardTransactionTypeViewCallbacks,
    CardAlertSettingsCallbacks,
    CardLocationsViewCallbacks,
    CardSpendingLimitsView.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Single source of truth for the flow; it starts at Step.LOADING with every other field null
     * until the subscriptions in init fill it.
     */
    private val modelState: NonNullMutableLiveData<CardAlertsAndProtectionsModelState> =
        NonNullMutableLiveData(CardAlertsAndProtectionsModelState(null, null, null, null, Step.LOADING, null, null))
    /**
     * Same LiveData object as modelState, but the out projection means outside code can observe it
     * and cannot assign a new state.
     */
    val viewState: NonNullMutableLiveData<out CardAlertsAndProtectionsViewState> = modelState
    val exitProcess: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Carries a string resource id for the toast shown while leaving the flow.
     */
    val exitProcessWithToast: SingleLiveEvent<Int> = SingleLiveEvent()
    val showSuccessSnackbar: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * The advanced rules subscription starts before the card subscription, so a missing-rules
     * retry dialog can be raised independently of the card data.
     */
    init {
        ensureAdvancedCardRulesAreRetrieved()
        // Three-way fold: the first two branches leave the flow with different toast messages, and
        // only the third merges the loaded domain model into the state.
        getCardAlertsAndProtectionsUseCase.observe(cardId) { result ->
            result.fold(
                { exitProcessWithToast.value = R.string.card_updated_or_removed },
                { exitProcessWithToast.value = R.string.card_controls_and_alerts_not_found },
            ) { domainModel ->
                performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.updateDependencies(domainModel))
            }
        }
    }

    // Offers a retry dialog when the advanced card rules could not be loaded.
    private fun ensureAdvancedCardRulesAreRetrieved() =
        getAdvancedCardRulesUseCase.observe(Unit) { advcr ->
            when (advcr) {
                is None -> performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showRetryDialog())
                is Some -> advcr.value
            }
        }

    /**
     * Releases both use case subscriptions; a retry from the dialog observes the advanced rules
     * again, and this single clear call covers that too.
     */
    override fun onCleared() {
        super.onCleared()
        getAdvancedCardRulesUseCase.clear()
        getCardAlertsAndProtectionsUseCase.clear()
    }

    override fun onAlertSettingsItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showAlertsSettings())

    override fun onLocationsItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showCardLocations())

    override fun onMerchantTypesItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showMerchantTypes())

    override fun onTransactionTypesItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showTransactionTypes())

    override fun onSpendingLimitsItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showCardSpendingLimits())

    override fun onSaveClicked() = saveCardRules()

    override fun onMerchantTypesInfoItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showMerchantTypeDescriptions())

    override fun onTransactionTypesInfoItemSelected() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showTransactionTypeDescriptions())

    override fun onCancelClicked() =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit())

    override fun onMerchantBlockSelected(cardRuleId: CardRuleId, isSelected: Boolean) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onMerchantBlockSelected(
                cardRuleId,
                isSelected,
            ),
        )

    override fun onMerchantNotifySelected(cardRuleId: CardRuleId, isSelected: Boolean) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onMerchantNotifySelected(
                cardRuleId,
                isSelected,
            ),
        )

    override fun onTransactionBlockSelected(cardRuleId: CardRuleId, isSelected: Boolean) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onTransactionBlockSelected(
                cardRuleId,
                isSelected,
            ),
        )

    override fun onTransactionNotifySelected(cardRuleId: CardRuleId, isSelected: Boolean) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onTransactionNotifySelected(
                cardRuleId,
                isSelected,
            ),
        )

    override fun onNotifySettingSelected(deliveryOption: DeliveryOption) =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.onNotifySettingSelected(deliveryOption))

    override fun onBlockedSettingSelected(deliveryOption: DeliveryOption) =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.onBlockedSettingSelected(deliveryOption))

    override fun onInternationalBlockSelected(isChecked: Boolean) =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.onInternationalBlockSelected(isChecked))

    override fun onInternationalNotifySelected(isChecked: Boolean) =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.onInternationalNotifySelected(isChecked))

    /**
     * The toggle is written into the state first and then saved at once, because saveCardRules
     * reads modifiedAdvancedCardRules from the state that this update has just produced.
     */
    override fun onAllTransactionsToggle(isChecked: Boolean) =
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.allTransactionsSelected(isChecked))
            .run { saveCardRules() }

    /**
     * A null amount is passed through unchanged; the update function decides how a missing amount
     * combines with the enabled flag.
     */
    override fun onMonthlySpendingAlertUpdated(enabled: Boolean, amount: Int?) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onMonthlySpendingAlertUpdated(
                enabled,
                amount,
            ),
        )

    override fun onMonthlySpendingLimitUpdated(enabled: Boolean, amount: Int?) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onMonthlySpendingLimitUpdated(
                enabled,
                amount,
            ),
        )

    override fun onTransactionSpendingAlertUpdated(enabled: Boolean, amount: Int?) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onTransactionSpendingAlertUpdated(
                enabled,
                amount,
            ),
        )

    override fun onTransactionSpendingLimitUpdated(enabled: Boolean, amount: Int?) =
        performStateUpdate(
            CardAlertsAndProtectionsViewStateUpdates.onTransactionSpendingLimitUpdated(
                enabled,
                amount,
            ),
        )

    /**
     * Shows the progress dialog synchronously, then saves in a coroutine tied to the ViewModel's
     * lifetime, so the save is abandoned if the ViewModel is cleared.
     */
    private fun saveCardRules() {
        performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showUpdatingProgressDialog())
        viewModelScope.launch {
            val result =
                withContext(dispatchers.io) {
                    // Requires modifiedAdvancedCardRules to be set; if it is null, the !! throws a
                    // NullPointerException inside the coroutine before any result exists.
                    updateCardRulesUseCase.run(modelState.value.modifiedAdvancedCardRules!!)
                }
            // Back on viewModelScope's main dispatcher after withContext, so LiveData values can
            // be assigned directly, and the progress dialog is closed before any outcome dialog
            // appears.
            performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.dismissProgressDialog())

            // The first branch leads to a generic error dialog, the second to a partial-update
            // dialog, and the last is the success path.
            result.fold(
                {
                    performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showGenericErrorDialog())
                },
                {
                    performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showPartialErrorDialog())
                },
            ) {
                // The success snackbar fires before the state leaves the edit screen, so the
                // message survives the navigation.
                showSuccessSnackbar.value = R.string.your_settings_were_saved_successfully
                modelState.update(CardAlertsAndProtectionsViewStateUpdates.revertCardRulesEditAndNavigateBack())
            }
        }
    }

    /**
     * Any button press dismisses the current dialog, and the follow-up action depends on which
     * dialog was showing.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Read before dismissDialog runs, so the branches below still know which dialog the button
        // belonged to.
        val dialogType = modelState.value.dialog?.first
        when (type) {
            DialogButton.POSITIVE -> {
                performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.dismissDialog())
                when (dialogType) {
                    // Retrying observes the advanced card rules again, and a new None shows the
                    // retry dialog once more.
                    DialogType.RETRY -> ensureAdvancedCardRulesAreRetrieved()
                    DialogType.CANCEL -> performStateUpdate(
                        CardAlertsAndProtectionsViewStateUpdates.revertCardRulesEditAndNavigateBack(),
                    )
                    // For failure dialogs the positive button only closes the dialog, and the user
                    // stays on the edit screen with the edits kept.
                    DialogType.GENERIC_FAILURE, DialogType.PARTIAL_UPDATE -> performStateUpdate(
                        CardAlertsAndProtectionsViewStateUpdates.dismissDialog(),
                    )
                    else -> {}
                }
            }
            // Declining a retry leaves the flow, because the screen cannot work without the
            // advanced rules; declining any other dialog only closes it.
            DialogButton.NEGATIVE -> {
                performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.dismissDialog())
                if (dialogType == DialogType.RETRY) {
                    exitProcess.call()
                }
            }
            else -> {}
        }
    }

    override fun onDialogCancelled(tag: String?) {}

    /**
     * The back and up actions share one navigation rule, so both behave the same on every step.
     */
    fun onBackClicked() = navigateToPreviousScreen()

    fun onUpClicked() = navigateToPreviousScreen()

    /**
     * Top-level steps leave the flow; editing sub-screens discard unsaved edits via
     * cancelCardRulesEdit; description screens return to their parent list.
     */
    fun navigateToPreviousScreen() = when (modelState.value.step) {
        Step.LOADING -> exitProcess.call()
        Step.ALERTS_AND_PROTECTION -> exitProcess.call()
        Step.MERCHANT_TYPES -> {
            performStateUpdate(
                CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit(),
            )
        }
        Step.TRANSACTION_TYPES -> {
            performStateUpdate(
                CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit(),
            )
        }
        Step.LOCATIONS -> performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit())
        Step.ALERT_SETTINGS -> {
            performStateUpdate(
                CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit(),
            )
        }
        // Description screens go back to their type list without cancelling, so edits made on that
        // list are kept.
        Step.TRANSACTION_TYPE_DETAILS -> performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showTransactionTypes())
        Step.MERCHANT_TYPE_DETAILS -> performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.showMerchantTypes())
        Step.SPENDING_LIMITS -> performStateUpdate(CardAlertsAndProtectionsViewStateUpdates.cancelCardRulesEdit())
        else -> {}
    }

    /**
     * Holds the shared dependencies so one injected instance can build ViewModel factories for any
     * card.
     */
    class Factory(
        val getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
        val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        val updateCardRulesUseCase: UpdateCardRulesUseCase,
        val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call builds a factory bound to the given cardId, which the new ViewModel observes
         * from its init.
         */
        fun create(cardId: CardId): ViewModelProvider.Factory = viewModelFactory {
            CardAlertsAndProtectionsViewModel(
                getAdvancedCardRulesUseCase,
                getCardAlertsAndProtectionsUseCase,
                updateCardRulesUseCase,
                cardId,
                dispatchers,
            )
        }
    }

    /**
     * Reads the current state, applies the pure update and assigns the result, so changes happen
     * in call order. Callers must be on the main thread because LiveData's value setter requires
     * it.
     */
    private fun performStateUpdate(update: (CardAlertsAndProtectionsModelState) -> CardAlertsAndProtectionsModelState) {
        modelState.value = update(modelState.value)
    }
}
