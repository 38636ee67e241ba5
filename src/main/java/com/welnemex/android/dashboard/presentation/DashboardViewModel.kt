/*
 * Backs the dashboard screen by merging three streams (header data, the card list and the primary
 * institution) into one viewState, where each stream's callback copies only the fields it owns.
 * User actions on account mode or card size rebuild a DashboardConfiguration from the current
 * viewState, send it through the update use case on the IO dispatcher, and report the outcome
 * through one-shot events. Messaging, ad clicks and payment-card toggles go to their own use cases
 * or services, and onCleared clears the use cases and Rx subscriptions held here.
 */
package com.welnemex.android.dashboard.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.observe
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The header and primary-institution use cases are only used in init, are not kept as properties,
 * and are not cleared in onCleared.
 */
class DashboardViewModel(
    observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
    private val observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
    private val observeWhenUserEncryptedIdChangesUseCase: ObserveWhenUserEncryptedIdChangesUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val paymentCardService: PaymentCardService,
    private val observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * This placeholder state holds until the streams emit: an empty institution name, a Loading
     * greeting and all seven sync statuses UPDATED. accountViewState stays null until the first
     * header emission, and currentConfiguration dereferences it with !!, so configuration actions
     * presume a header state has arrived.
     */
    val viewState = NonNullMutableLiveData(
        DashboardViewState(
            institutionName = "",
            accountViewState = null,
            dashboardCards = emptyList(),
            greeting = DashboardGreeting.Loading,
            addConnectionEnabled = false,
            switchUserEnabled = false,
            shiftLastPositionRight = false,
            isDefaultConfig = true,
            syncStatuses = SyncStatuses(
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED
            ),
            rdcProvider = null,
            conversationsEnabled = false,
            contactEmail = null,
            requiresUserProfile = false
        )
    )
    val dismissCardMenuSheet = SingleLiveEvent<Unit>()
    /**
     * Carries the configuration that failed so the UI can hand it back to
     * onRetryUpdateConfiguration.
     */
    val showErrorSnackbarForFailedConfiguration = SingleLiveEvent<DashboardConfiguration>()
    /**
     * Is true only while updateConfiguration awaits the use case result.
     */
    val isUpdatingConfiguration = NonNullMutableLiveData(false)

    /**
     * This is plain MutableLiveData rather than a SingleLiveEvent, so a newly attached observer
     * receives the latest user id again.
     */
    val renderUserAvatar = MutableLiveData<UserId>()

    val navigateToConversationEvent = SingleLiveEvent<ConversationId>()
    val navigateToSupportEmail = SingleLiveEvent<String>()
    val invalidateCardManagement = SingleLiveEvent<Unit>()

    /**
     * Passed into the list use case's Params as a refresh signal; it starts with no value, and
     * every getNewPluginUrl call emits one Unit through it.
     */
    private val pluginCardRefresher: BehaviorProcessor<Unit> = BehaviorProcessor.create()

    /**
     * Holds the subscriptions created by onCardToggled; they are disposed in onCleared.
     */
    val disposables = CompositeDisposable()

    init {
        observeWhenUserEncryptedIdChangesUseCase.observe { renderUserAvatar.value = it }

        observeDashboardHeaderViewStateUseCase.observe().observeWithViewModel(
            this,
            dispatchers
        ) { headerViewState ->
            viewState.update {
                // copy keeps the fields owned by the other two streams, so the three callbacks can
                // arrive in any order without overwriting each other.
                it.copy(
                    accountViewState = headerViewState.accountViewState,
                    greeting = DashboardGreeting.forNames(
                        preferredName = headerViewState.user.preferredName,
                        firstName = headerViewState.user.firstName
                    ),
                    addConnectionEnabled = headerViewState.addConnectionEnabled,
                    switchUserEnabled = headerViewState.switchUserEnabled,
                    syncStatuses = headerViewState.syncStatuses,
                    requiresUserProfile = headerViewState.requiresUserProfile
                )
            }
        }

        observeDashboardListViewStateUseCase.observe(
            ObserveDashboardListViewStateUseCase.Params(pluginCardRefresher)
        ) { listViewState ->
            viewState.update {
                // Empty ad cards are removed before being stored, so neither the UI nor
                // currentConfiguration ever sees them.
                it.copy(
                    dashboardCards = listViewState.cards.filterEmptyAds(),
                    shiftLastPositionRight = listViewState.shiftLastPositionRight,
                    isDefaultConfig = listViewState.isDefaultConfig
                )
            }
        }

        observePrimaryInstitutionUseCase.observe().observeWithViewModel(
            this,
            dispatchers,
        ) { primaryInstitution ->
            viewState.update {
                // Whether the send-message action opens a conversation or an email is decided
                // later from conversationsEnabled and contactEmail.
                it.copy(
                    institutionName = primaryInstitution.name,
                    rdcProvider = primaryInstitution.abilities.rdcProvider,
                    conversationsEnabled = primaryInstitution.abilities.conversationsEnabled,
                    contactEmail = primaryInstitution.contactEmail
                )
            }
        }
    }

    fun getNewPluginUrl() {
        pluginCardRefresher.onNext(Unit)
    }

    fun onAccountModeSelected(mode: DashboardAccountMode) {
        viewModelScope.launch {
            // If the chosen mode equals the current one, updateConfiguration returns without
            // sending a request.
            updateConfiguration(
                currentConfiguration().copy(accountMode = mode)
            )
        }
    }

    fun onCardSizeSelected(id: DashboardCardId, size: DashboardCardSize) {
        viewModelScope.launch {
            val current = currentConfiguration()
            // For example, cards [A:SMALL, B:LARGE] with id B and size SMALL become [A:SMALL,
            // B:SMALL]. An id that matches no card leaves the list equal to the current one, so no
            // request is made.
            val cards = current.cards.map {
                when (it.id == id) {
                    true -> it.copy(size = size)
                    false -> it
                }
            }
            updateConfiguration(
                updatedConfiguration = current.copy(cards = cards)
            )
        }
    }

    /**
     * Returns the launched Job, which lets a caller track the retry.
     */
    fun onRetryUpdateConfiguration(updatedConfiguration: DashboardConfiguration) = viewModelScope.launch {
        updateConfiguration(updatedConfiguration)
    }

    internal fun List<DashboardCardViewState>.filterEmptyAds(): List<DashboardCardViewState> {
        return filter { it !is DashboardCardViewState.Ad.Empty }
    }

    /**
     * viewState is not changed here; only the loading flag and the result events are.
     */
    private suspend fun updateConfiguration(updatedConfiguration: DashboardConfiguration) {
        if (updatedConfiguration == currentConfiguration()) {
            // skip the request if the config hasn't changed
            return
        }
        // The flag goes back to false whatever the result, because the reset runs right after
        // withContext returns.
        isUpdatingConfiguration.update { true }

        // The call runs on the IO dispatcher, and the code resumes in viewModelScope's context, so
        // the LiveData writes below happen back on the main thread.
        val result = withContext(dispatchers.io) {
            updateUserDashboardConfigurationUseCase.run(updatedConfiguration)
        }
        isUpdatingConfiguration.update { false }

        when (result) {
            UpdateUserDashboardConfigurationUseCase.Result.SUCCESS -> {
                dismissCardMenuSheet.call()
            }
            UpdateUserDashboardConfigurationUseCase.Result.FAILURE -> {
                showErrorSnackbarForFailedConfiguration.value = updatedConfiguration
            }
            else -> {}
        }
    }

    /**
     * Ad cards are dropped, and each remaining card becomes an id and size pair; for example [adX,
     * Y:LARGE] gives [Y:LARGE]. This lets an equality check against a proposed configuration
     * detect no-op changes.
     */
    private fun currentConfiguration() = viewState.value.let {
        DashboardConfiguration(
            cards = it.dashboardCards
                .filter { card -> card.config.card.type != DashboardCardType.AD }
                .map { card -> DashboardCardConfiguration(id = card.config.card.id, size = card.config.size) },
            accountMode = it.accountViewState!!.mode,
            shiftLastPositionRight = it.shiftLastPositionRight,
            isDefaultConfig = it.isDefaultConfig
        )
    }

    /**
     * Starts a new conversation when conversations are enabled. Otherwise opens
     * the email client if the institution has set up a contact email.
     */
    fun onSendMessage() {
        // Reads a single snapshot of the view state, so one tap uses a consistent pair of flags.
        viewState.value.run {
            when (conversationsEnabled) {
                true -> startNewConversation()
                // When conversations are disabled and no contact email is set, the tap does
                // nothing.
                false -> contactEmail?.let(::sendSupportEmail)
            }
        }
    }

    private fun startNewConversation() {
        // The new conversation's id is delivered through the callback and forwarded as a one-shot
        // navigation event.
        createNewConversationUseCase.execute(Unit) { conversationId ->
            navigateToConversationEvent.value = conversationId
        }
    }

    private fun sendSupportEmail(emailAddress: String) {
        navigateToSupportEmail.value = emailAddress
    }

    /**
     * Reports a click-through on an ad.
     *
     * @param token identifies the ad being clicked
     */
    fun reportAdClickthrough(token: String) {
        // The result is ignored; only the report itself matters.
        reportMarketingClickthroughUseCase.execute(token) { }
    }

    fun onCardToggled(cardId: CardId, cardType: CardType, currentlyActive: Boolean) {
        // Flips the status: an active card is turned OFF and an inactive one is turned ON.
        val newCardStatus: CardStatus = if (currentlyActive) CardStatus.OFF else CardStatus.ON
        // The request runs on the IO scheduler and its result is observed on the UI scheduler. The
        // two-argument subscribe callback runs on both success and error, so card management is
        // invalidated either way.
        paymentCardService.updateCard(cardId, cardType, newCardStatus)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { _, _ ->
                invalidateCardManagement.call()
            }.addTo(disposables)
    }

    /**
     * Clears the stored use cases and the Rx subscriptions so that no callback touches this
     * ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        observeDashboardListViewStateUseCase.clear()
        createNewConversationUseCase.clear()
        reportMarketingClickthroughUseCase.clear()
        observeWhenUserEncryptedIdChangesUseCase.clear()
        observePluginCardActionUrlUseCase.clear()
        disposables.clear()
    }
}
