/*
 * Builds the message screen's list by merging local messages, local alerts and, when the primary
 * institution allows it, conversations into one list of three-way coproduct items. A flow of the
 * institution's conversation flag picks between a live conversation stream and a fixed empty list.
 * That flow is combined with the user's filter choice and the two local streams. Each emission
 * wraps every item, keeps those matching the chosen type and sorts the result newest first.
 */
package com.welnemex.android.message.usecase

import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.list.MessageFilterOption
import com.welnemex.android.message.presentation.list.MessageFilterType
import com.welnemex.android.message.presentation.list.MessageListViewState
import com.welnemex.android.message.presentation.list.date
import com.welnemex.android.message.presentation.list.itemType
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.model.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

public class ObserveMessageListItemsUseCase(
    private val observeConversationsUseCase: GetConversationsUseCase,
    private val messageDataSource: MessageLocalDataSource,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {
    public fun observe(params: MutableStateFlow<MessageFilterOption>): Flow<MessageListViewState> {
        // Thanks to distinctUntilChanged, other institution updates that leave the flag the same
        // do not restart the conversation subscription; flatMapLatest cancels the old inner stream
        // whenever the flag flips.
        val conversationsObservable = observePrimaryInstitutionUseCase.observe()
            .map { institution ->
                institution.abilities.conversationsEnabled
            }.distinctUntilChanged()
            .flatMapLatest { conversationsAreEnabled ->
                if (conversationsAreEnabled) {
                    observeConversationsUseCase.buildObservable(Unit)
                        .asFlow()
                        .map {
                            // The flag travels with each conversation list so that the combine
                            // step can pass it on to the view state.
                            it to conversationsAreEnabled
                        }
                } else flowOf(emptyList<Conversation>() to conversationsAreEnabled)
            }

        // Combine emits nothing until all four sources have emitted once, then recomputes the
        // whole list whenever any one of them changes.
        return combine(
            params,
            messageDataSource.observeMessages(),
            alertLocalDataSource.observeAlerts(),
            conversationsObservable,
        ) { filterChoice, messages, alerts, pair ->
            val (conversations, conversationsAreEnabled) = pair
            // Messages map to the first slot, alerts to the second and conversations to the third,
            // so one list can hold all three kinds.
            val items = messages.map { message -> first<Message, Alert, Conversation>(message) } +
                alerts.map { alert -> second<Message, Alert, Conversation>(alert) } +
                conversations.map { conversation -> third<Message, Alert, Conversation>(conversation) }

            // With ALL every item is kept; otherwise only items whose itemType equals the chosen
            // type remain, then the newest date comes first.
            val filteredList = items.filter { item ->
                filterChoice.filterMessagesBy == MessageFilterType.ALL ||
                    item.itemType() == filterChoice.filterMessagesBy
            }.sortedByDescending { item -> item.date() }
            // The flag is still reported when the filtered list is empty or conversations are
            // disabled.
            MessageListViewState(filteredList, conversationsAreEnabled)
        }
    }
}
