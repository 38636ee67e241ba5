/*
 * Produces the display options for the travel-notices card list: whether card statuses may be
 * shown, and which cards are blocked for international use. observe asks
 * GetCanShowCardStatusesUseCase once, then uses transformLatest to switch to either the live
 * card-rules stream or one fixed value. The live stream is chosen only when statuses can be shown
 * and the primary institution's abilities enable advanced card controls.
 */
package com.welnemex.android.travelnotice.usecase

import androidx.annotation.VisibleForTesting
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.travelnotice.model.TravelNoticesCardDisplayOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow

class ObserveTravelNoticesDisplayOptionsUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val advancedCardRulesRepository: AdvancedCardRulesRepository,
    private val getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
) {
    /**
     * In the fallback path this emits one value and completes; in the rules path it emits again on
     * each card-rules update.
     */
    fun observe(): Flow<TravelNoticesCardDisplayOptions> =
        flow {
                // The upstream emits exactly once per collection, so the transformLatest block
                // runs one time.
                emit(getCanShowCardStatusesUseCase.run(Unit))
            }
            .transformLatest { canShowCardStatuses ->
                emitAll(
                    if (canShowCardStatuses && hasAdvancedCardControls()) {
                        // Reached only when both checks pass; because && short-circuits,
                        // hasAdvancedCardControls is skipped when statuses are hidden.
                        observeAdvancedCardRules()
                    } else {
                        // canShowCardStatuses is passed through as computed, so it can be true
                        // while the blocked set stays empty.
                        flowOf(
                            TravelNoticesCardDisplayOptions(
                                canShowCardStatues = canShowCardStatuses,
                                internationallyBlockedCards = emptySet(),
                            ),
                        )
                    },
                )
            }

    @VisibleForTesting
    internal fun observeAdvancedCardRules(): Flow<TravelNoticesCardDisplayOptions> =
        advancedCardRulesRepository
            .cardRules
            .observe()
            .asFlow()
            .map {
                // Cards whose international rule is BLOCK are excluded. canShowCardStatues is
                // fixed true because observe calls this only when statuses can be shown.
                TravelNoticesCardDisplayOptions(
                    canShowCardStatues = true,
                    internationallyBlockedCards =
                        when (it) {
                            // If there are no rules, nothing is restricted
                            is None -> emptySet()
                            is Some ->
                                it.value
                                    .filter { rule ->
                                        rule.configurations.international == RuleType.BLOCK
                                    }
                                    .map { rule -> rule.cardId }
                                    .toSet()
                        },
                )
            }

    /**
     * Asks requirePrimaryInstitutionUseCase on every call; observe calls this at most once per
     * collection.
     */
    @VisibleForTesting
    internal suspend fun hasAdvancedCardControls(): Boolean =
        requirePrimaryInstitutionUseCase.run().abilities.advancedCardControls
}
