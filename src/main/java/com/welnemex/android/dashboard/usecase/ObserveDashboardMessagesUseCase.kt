/*
 * Builds the messages card state for the dashboard by merging messages, alerts and conversations
 * into one list sorted by date, newest first. Conversations are included only when the primary
 * institution allows them. observe watches that flag and rebuilds the whole pipeline whenever it
 * changes. Each merged list then becomes a Small, Empty, EmptyConversation or Large state, chosen
 * by card size and list contents. An empty list with conversations enabled switches to an
 * institution-details stream to show agent information, and subscribing to that stream starts a
 * details sync. A Loading state always comes first.
 */
package com.welnemex.android.dashboard.usecase

import androidx.annotation.VisibleForTesting
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.select
import arrow.generic.coproduct3.third

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.presentation.list.date
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

/**
 * Keeps no mutable state of its own, so each call to observe builds a separate flow from the six
 * collaborators.
 */
class ObserveDashboardMessagesUseCase(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeMessagesUseCase: ObserveMessagesUseCase,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val getConversationUseCase: GetConversationsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
) {

    fun observe(
        input: UserDashboardCardConfiguration,
    ): Flow<DashboardCardViewState.Messages> {
        // Loading is emitted at once, before the flag flow yields anything. flatMapLatest cancels
        // the previous inner pipeline when the flag changes, so a conversation subscription made
        // under the old flag is dropped.
        return getIsConversationsEnabledFlow()
            .flatMapLatest { isConversationsEnabled ->
                combineMessagesToViewStateFlowable(
                    input,
                    isConversationsEnabled,
                )
            }
            .onStart { emit(DashboardCardViewState.Messages.Loading(input)) }
    }

    /**
     * Null primary institutions are skipped, so only Loading appears until one exists.
     * distinctUntilChanged keeps repeated institution updates with the same flag from restarting
     * the pipeline.
     */
    private fun getIsConversationsEnabledFlow(): Flow<Boolean> {
        return observePrimaryInstitutionUseCase.observe()
            .filterNotNull()
            .map { it.abilities.conversationsEnabled }
            .distinctUntilChanged()
    }

    /**
     * Combines the messages, alerts and conversations - sorts descending by date.
     */
    @VisibleForTesting
    internal fun combineMessagesToViewStateFlowable(
        cardConfiguration: UserDashboardCardConfiguration,
        isConversationsEnabled: Boolean,
    ): Flow<DashboardCardViewState.Messages> {
        // Each new merged list replaces the previous view-state flow, which cancels any agent
        // stream still running from an earlier empty list.
        return getMessagesListFlow(
            isConversationsEnabled = isConversationsEnabled,
        )
            .flatMapLatest { messagesList ->
                getViewStateFlowable(
                    messagesList = messagesList,
                    cardConfiguration = cardConfiguration,
                    isConversationsEnabled = isConversationsEnabled,
                )
            }
    }

    private fun getMessagesListFlow(
        isConversationsEnabled: Boolean,
    ): Flow<List<Coproduct3<Message, Alert, Conversation>>> {
        // The disabled branch supplies a one-shot empty list because combine emits nothing until
        // every source has produced at least one value.
        val conversationFlow = if (isConversationsEnabled) {
            getConversationUseCase.buildObservable(Unit).asFlow()
        } else {
            flowOf(emptyList<Conversation>())
        }
        // combine reruns getMessageList whenever any source emits, pairing it with the latest
        // values of the other two. conflate lets a slow consumer skip intermediate message lists.
        return combine(
            observeMessagesUseCase.observe().conflate(),
            alertLocalDataSource.observeAlerts(),
            conversationFlow,
            ::getMessageList,
        )
    }

    /**
     * Alerts are wrapped as the second variant, messages as the first and conversations as the
     * third. Because sortedByDescending is stable, items with equal dates stay in the order
     * alerts, messages, conversations. For example, an alert at 10:00 and a message at 11:00 come
     * out as the message, then the alert.
     */
    private fun getMessageList(
        messageList: List<Message>,
        alertList: List<Alert>,
        conversationList: List<Conversation>,
    ): List<Coproduct3<Message, Alert, Conversation>> = (
        alertList.map { it.second<Message, Alert, Conversation>() } +
            messageList.map { it.first() } +
            conversationList.map { it.third() }
    ).sortedByDescending { it.date() }

    /**
     * Size is checked first, so a small card never shows an empty state. A large card shows at
     * most the six newest items.
     */
    @VisibleForTesting
    internal fun getViewStateFlowable(
        messagesList: List<Coproduct3<Message, Alert, Conversation>>,
        cardConfiguration: UserDashboardCardConfiguration,
        isConversationsEnabled: Boolean,
    ): Flow<DashboardCardViewState.Messages> = when {
        // The first count covers unread alerts only. The second adds one for each unread message
        // or alert plus each conversation's unreadCount. For example, two unread alerts, one
        // unread message and a conversation with unreadCount 3 give 2 and 6.
        cardConfiguration.size == DashboardCardSize.SMALL -> flowOf(
            DashboardCardViewState.Messages.Small(
                cardConfiguration,
                messagesList.count {
                    it.fold(
                        { false },
                        { alert -> !alert.read },
                        { false },
                    )
                },
                messagesList.sumOf {
                    it.fold(
                        { message -> if (!message.read) 1 else 0 },
                        { alert -> if (!alert.read) 1 else 0 },
                        { conversation -> conversation.unreadCount },
                    )
                },
                isConversationsEnabled,
            ),
        )
        messagesList.isEmpty() -> if (isConversationsEnabled) {
            getAgentViewStateFlow().map { maybeViewStateAgent ->
                when (maybeViewStateAgent) {
                    // None arises when the details result is not an InstitutionDetails value, and
                    // the card then falls back to the plain empty state.
                    None -> DashboardCardViewState.Messages.Empty(
                        cardConfiguration,
                    )
                    is Some -> DashboardCardViewState.Messages.EmptyConversation(
                        cardConfiguration,
                        maybeViewStateAgent.value,
                    )
                }
            }
        } else {
            flowOf(DashboardCardViewState.Messages.Empty(cardConfiguration))
        }

        else -> flowOf(
            DashboardCardViewState.Messages.Large(
                cardConfiguration,
                messagesList.take(6),
                isConversationsEnabled,
            ),
        )
    }

    /**
     * select takes the InstitutionDetails variant of each result and yields None for any other
     * variant. doOnSubscribe starts a sync every time the empty branch subscribes.
     */
    private fun getAgentViewStateFlow(): Flow<Option<AgentsEmptyStateViewState>> = observeInstitutionDetailsUseCase.buildObservable(Unit)
        .map { result ->
            result.select<InstitutionDetails>()
                .map {
                    AgentsEmptyStateViewState(
                        it.agents,
                        it.replyMessage,
                        it.hoursMessage,
                        it.duringBusinessHours,
                    )
                }
        }
        .doOnSubscribe { syncInstitutionDetailsUseCase.execute() }
        .asFlow()
}
