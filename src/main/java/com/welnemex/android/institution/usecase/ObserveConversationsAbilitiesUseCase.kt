/*
 * Exposes the DAO's conversation abilities stream directly as this use case's Flowable, with no
 * mapping; the Unit input is ignored.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable

class ObserveConversationsAbilitiesUseCase(
    private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
    schedulers: SchedulerProvider
) : ObservingUseCase<Unit, ConversationsAbilities>(schedulers) {

    /**
     * Every DAO emission and error passes through unchanged, so this stream's timing matches the
     * DAO's exactly.
     */
    override fun buildFlowable(input: Unit): Flowable<ConversationsAbilities> =
        conversationsAbilitiesDao.observeConversationsAbilities()
}
