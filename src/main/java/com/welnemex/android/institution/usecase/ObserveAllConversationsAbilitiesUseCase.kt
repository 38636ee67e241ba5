/*
 * Combines the stored conversation abilities with the primary institution's billPayEnabled flag
 * into one AllConversationsAbilities stream, bridging the coroutine Flow into RxJava.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class ObserveAllConversationsAbilitiesUseCase(
    private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    schedulers: SchedulerProvider
) : ObservingUseCase<Unit, AllConversationsAbilities>(schedulers) {

    /**
     * combineLatest emits nothing until both sources have emitted once, so nothing comes out while
     * no primary institution is stored, because that flow filters nulls. After that, each emission
     * from either source rebuilds the result with the other source's latest value.
     */
    override fun buildFlowable(input: Unit): Flowable<AllConversationsAbilities> =
        Flowable.combineLatest(
            conversationsAbilitiesDao.observeConversationsAbilities(),
            observePrimaryInstitutionUseCase.observe()
                .map { it.abilities.billPayEnabled }
                .asFlowable(),
            { conversationsAbilities, billPayEnabled ->
                AllConversationsAbilities(
                    transactionNounsEnabled = conversationsAbilities.transactionNounsEnabled,
                    accountNounsEnabled = conversationsAbilities.accountNounsEnabled,
                    billPayEnabled = billPayEnabled
                )
            }
        )
}
