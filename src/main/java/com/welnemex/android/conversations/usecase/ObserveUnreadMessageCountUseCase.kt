package com.welnemex.android.conversations.usecase

import com.welnemex.android.conversations.persistence.UnreadMessageDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.SchedulerProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Observes the unread count of the open conversations. Callers invoke it again for each primary
 * institution, since the stored conversations belong to the institution signed in to.
 */
class ObserveUnreadMessageCountUseCase(
    private val unreadMessageDataSource: UnreadMessageDataSource,
    private val schedulers: SchedulerProvider,
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(institutionId: InstitutionId): Flow<Int> =
        unreadMessageDataSource.observeOpenConversationUnreadMessageCount()
            .subscribeOn(schedulers.io())
            .asFlow()
}
