/*
 * Drives a screen that lists one account's cards with their alert and protection settings, and,
 * where the primary institution allows it, the advanced card rules. An RxJava combineLatest of the
 * account's cards, all accounts and the primary institution feeds updateDependencies, which
 * refreshes the model state and may start a coroutine to fetch the rules. A failed rules fetch
 * sets a failure state and shows a retry dialog. Retrying fetches the rules again, while any other
 * choice fetches cards without rules, and a failure there fires exitProcess. All results pass
 * through the one modelState, which the view observes as viewState.
 */
package com.welnemex.grip.account.alertsandprotection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Some
import arrow.core.Either
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.dismissRetryDialog
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.loadingCardRules
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.setFailureState
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.showCardsWithoutCardRules
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.showRetryDialog
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.stopLoading
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewStateUpdates.updateCardRules
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asObservable

/**
 * accountId selects whose cards are loaded; the controller callbacks deliver card selection and
 * retry taps.
 */
class AccountAlertsAndProtectionViewModel(
    private val paymentCardService: PaymentCardService,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
    private val fetchCardsUseCase: FetchCardsUseCase,
    private val schedulers: SchedulerProvider,
    private val accountId: AccountId,
    private val dispatchers: DispatcherProvider
) : ViewModel(), AccountAlertsAndProtectionController.Callbacks {

    /*
    LiveData Properties
     */
    private val modelState = NonNullMutableLiveData(
        AccountAlertsAndProtectionModelState(
            false,
            emptyList(),
            false,
            null,
            false,
            emptyList(),
            emptyList()
        )
    )
    /**
     * This is the same instance as modelState, so every modelState.update is what observers of
     * viewState receive.
     */
    val viewState: NonNullMutableLiveData<out AccountAlertsAndProtectionViewState> = modelState

    // Events
    val navigateToCardAlertsAndProtections = SingleLiveEvent<CardId>()

    /**
     * Fired only when the fallback card fetch in loadCards fails.
     */
    val exitProcess = SingleLiveEvent<Unit>()

    /*
    Actions
     */
    private val disposables = CompositeDisposable()

    init {
        // combineLatest first emits once all three sources have emitted, then again on any
        // emission, pairing it with the latest value of the other two; the subscription is done on
        // the io scheduler and results are handled on the ui scheduler.
        Observable.combineLatest(
            paymentCardService.getCards(accountId).toObservable(),
            observeAccountsUseCase.observe().asObservable(),
            observePrimaryInstitutionUseCase.observe().asObservable()
        ) { cards: List<Card>, accounts: List<Account>, primaryInstitution: PrimaryInstitution ->
            Triple(cards, accounts, primaryInstitution)
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { (cards, accounts, primaryInstitution) ->
                updateDependencies(cards, accounts, primaryInstitution)
            }
            .addTo(disposables)
    }

    private fun updateDependencies(
        cards: List<Card>,
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution
    ) {
        val advancedCardControls = primaryInstitution.abilities.advancedCardControls

        // The guard stops every later emission from fetching again. Once rules are present, or
        // after a failure, a new accounts or institution emission does not refetch. In the failure
        // case only the dialog or onRetryClicked can start the fetch again.
        if (
            advancedCardControls &&
            cards.any() &&
            modelState.value.advancedCardRules.isNullOrEmpty() &&
            !modelState.value.isFailureState
        )
            // Launched without waiting, so the dependency update below does not depend on the
            // fetch result.
            viewModelScope.launch {
                loadAdvancedCardRules()
            }

        // Runs on every emission, whether or not a rules fetch was started.
        modelState.update(
            AccountAlertsAndProtectionViewStateUpdates.updateDependencies(
                advancedCardControls,
                cards,
                accounts
            )
        )
    }

    private suspend fun loadAdvancedCardRules() {
        // Shows loading before the suspending fetch, so the view has a state while the request is
        // in flight.
        modelState.update(loadingCardRules())

        // The fetch runs on the io dispatcher. Only which side of the Either comes back matters,
        // because neither value is read.
        when (withContext(dispatchers.io) { fetchAdvancedCardRulesUseCase.run() }) {
            is Either.Right -> {
                // Clears a failure left by an earlier attempt, so a successful retry puts the
                // automatic-fetch guard in updateDependencies back in force.
                modelState.update { it.copy(isFailureState = false) }

                // None leaves the state as it is, and each Some replaces the rules. This
                // registration is released by clear() in onCleared.
                getAdvancedCardRulesUseCase.observe(Unit) { option ->
                    when (option) {
                        is None -> Unit
                        is Some -> modelState.update(
                            updateCardRules(option.value)
                        )
                    }
                }
            }

            is Either.Left -> {
                // Marking failure first keeps updateDependencies from starting another fetch while
                // the retry dialog is up.
                modelState.update(setFailureState())
                modelState.update(showRetryDialog())
            }
        }
    }

    private suspend fun loadCards() {
        // Reuses the rules loading state for the fallback card fetch.
        modelState.update(loadingCardRules())

        when (withContext(dispatchers.io) { fetchCardsUseCase.run() }) {
            is Either.Right -> {
                // Only success matters here, because the fetched value is not used.
                modelState.update(showCardsWithoutCardRules())
            }

            is Either.Left -> {
                // Loading is stopped before the exit event, so the state is not left showing a
                // spinner.
                modelState.update(stopLoading())
                exitProcess.call()
            }
        }
    }

    // region AccountAlertsAndProtectionController.Callbacks
    override fun onCardSelected(cardId: CardId) {
        // LiveData.setValue must be called on the main thread.
        navigateToCardAlertsAndProtections.value = cardId
    }
    // endregion

    // region Lifecycle
    override fun onCleared() {
        super.onCleared()
        // Ends the combineLatest subscription so updateDependencies is no longer called after
        // clearing.
        disposables.dispose()
        // Releases the rules observer registered in loadAdvancedCardRules.
        getAdvancedCardRulesUseCase.clear()
    }
    // endregion

    fun onDialogClicked(type: DialogButton) {
        // The dialog is dismissed for every button before the choice is handled.
        modelState.update(dismissRetryDialog())
        // POSITIVE retries the rules fetch. Any other button goes through onDialogCancelled, which
        // falls back to cards without rules.
        when (type) {
            DialogButton.POSITIVE -> viewModelScope.launch {
                loadAdvancedCardRules()
            }

            else -> onDialogCancelled()
        }
    }

    fun onDialogCancelled() {
        modelState.update(dismissRetryDialog())
        viewModelScope.launch {
            loadCards()
        }
    }

    /**
     * The failure flag stays set until a fetch succeeds and clears it.
     */
    override fun onRetryClicked() {
        viewModelScope.launch {
            loadAdvancedCardRules()
        }
    }

    /**
     * Holds every dependency except accountId, which is supplied on each create call.
     */
    class Factory(
        private val paymentCardService: PaymentCardService,
        private val observeAccountsUseCase: ObserveAccountsUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        private val fetchCardsUseCase: FetchCardsUseCase,
        private val schedulers: SchedulerProvider,
        private val dispatcherProvider: DispatcherProvider
    ) {
        /**
         * ViewModelProvider keeps one instance per fragment, so a later call with another
         * accountId returns the model that already exists.
         */
        fun create(
            fragment: AccountAlertsAndProtectionFragment,
            accountId: AccountId
        ): AccountAlertsAndProtectionViewModel = ViewModelProvider(
            fragment, viewModelFactory {
                AccountAlertsAndProtectionViewModel(
                    paymentCardService = paymentCardService,
                    observeAccountsUseCase = observeAccountsUseCase,
                    observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                    fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
                    getAdvancedCardRulesUseCase = getAdvancedCardRulesUseCase,
                    fetchCardsUseCase = fetchCardsUseCase,
                    schedulers = schedulers,
                    accountId = accountId,
                    dispatchers = dispatcherProvider
                )
            }
        )[AccountAlertsAndProtectionViewModel::class.java]
    }
}
