/*
 * Keeps the navigation drawer live by joining six streams (primary institution, message and alert
 * counts, unread count, active user, user-switch availability) through the combine helper. The
 * model's performUpdateState builds a state update from them, and performUpdate applies it. The
 * function suspends while that collection runs.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.utils.combine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID

internal suspend fun CoroutineScope.observeDrawerState(
    model: BaseNavigationDrawerViewModel,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    observeMessagesUseCase: ObserveMessagesUseCase,
    observeAlertsUseCase: ObserveAlertsUseCase,
    userRepository: UserRepository,
    localUserId: UUID,
    observeUnreadMessageCount: ObserveUnreadMessageCountUseCase,
) {
    // The suspending stateIn waits for the first institution, then shares one upstream
    // subscription in this scope between the combined state and the unread-count chain below.
    val primaryInstitutionFlow =
        observePrimaryInstitutionUseCase.observe()
            .flowOn(model.dispatchers.io)
            .stateIn(this)
    // Only the size of each list reaches the drawer; for example, three messages become 3.
    val messagesFlow =
        observeMessagesUseCase.observe()
            .map { it.size }
    val alertsFlow =
        observeAlertsUseCase.observe()
            .map { it.size }
    // Restart the unread count observation whenever the primary institution changes
    val unreadMessagesCount =
        primaryInstitutionFlow
            .map { it.id }
            .distinctUntilChanged()
            .flatMapLatest { observeUnreadMessageCount(it) }
    val activeUser =
        userRepository.getUserEntry(localUserId).asFlow()
    // Five signed-in entries give true; a single entry gives false.
    val isSwitchUserEnabled =
        userRepository.getSignedInUserEntries()
            .map { it.size > 1 }
            .asFlow()
    // flowOn moves the combine and performUpdateState onto the IO dispatcher, while performUpdate
    // runs in the collector's context.
    combine(
        primaryInstitutionFlow,
        messagesFlow,
        alertsFlow,
        unreadMessagesCount,
        activeUser,
        isSwitchUserEnabled,
        model::performUpdateState,
    ).flowOn(model.dispatchers.io)
        .collect(model::performUpdate)
}
