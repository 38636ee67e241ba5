/*
 * Answers whether card statuses can be shown, caching the answer in memory storage. On a cache
 * miss it loads the primary institution and fetches advanced card rules only when that institution
 * has advanced card controls; the result is stored so later calls skip both fetches.
 */
package com.welnemex.android.travelnotice.usecase

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetCanShowCardStatusesUseCase(
    private val cardDisplayStateMemoryStorage: TravelNoticesCardDisplayStateMemoryStorage,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, Boolean>(dispatchers) {
    override suspend fun run(params: Unit): Boolean =
        when (val result = cardDisplayStateMemoryStorage.getCanShowCardStatuses()) {
            None -> fetchCanShowCardStatuses().also {
                cardDisplayStateMemoryStorage.setCanShowCardStatuses(it)
            }
            is Some -> result.value
        }

    private suspend fun fetchCanShowCardStatuses(): Boolean {
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        // Without advanced controls the answer is always true; otherwise it is true only if the
        // rules fetch returns Right, so a failed fetch is cached as false.
        return if (primaryInstitution.abilities.advancedCardControls) {
            val rules = fetchAdvancedCardRulesUseCase.run()
            rules.isRight()
        } else {
            true
        }
    }
}
