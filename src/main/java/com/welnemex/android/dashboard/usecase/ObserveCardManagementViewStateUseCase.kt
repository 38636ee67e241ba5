/*
 * Builds the card management view state from four sources: payment cards sorted by name, the
 * user's accounts, the IDs of cards being updated, and the primary institution. combine emits only
 * after every source has emitted once, then rebuilds the whole state on any change. Null
 * institutions are filtered out, so nothing is emitted until one exists.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.dashboard.presentation.DashboardCardViewState.CardManagement
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCard
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCardAccount
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveCardManagementViewStateUseCase(
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val cardService: PaymentCardService,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
) {

    fun observe(configuration: UserDashboardCardConfiguration): Flow<CardManagement> {
        return combine(
            paymentCardLocalDataSource.observeCardsSortedByName(),
            observeAccountsUseCase.observe(),
            cardService.observeCardsUpdating().asFlow(),
            observePrimaryInstitutionUseCase.observe().filterNotNull()
        ) { cards, accounts, updatingCards, institution ->
            val idToAccount = accounts.associateBy { it.id }
            // Each card becomes a DisplayCard with its linked accounts, its updating flag and the
            // institution's advanced-controls ability.
            val cardsWithStatus = cards.mapNotNull { card ->
                val cardAccounts = card.accountIdsList.mapNotNull { idToAccount[it] }
                // Account IDs with no known account are skipped one by one. For example, a card
                // linked to [a, x] where only a exists keeps just a. A card left with no accounts
                // is dropped.
                if (cardAccounts.isEmpty()) return@mapNotNull null

                val displayAccounts = cardAccounts.map { DisplayCardAccount(it.id, it.name) }
                val isUpdating = updatingCards.contains(card.id)
                DisplayCard(card, displayAccounts, isUpdating, institution.abilities.advancedCardControls)
            }
            // Travel-notice support comes from the institution and applies to the whole state.
            CardManagement(configuration, cardsWithStatus, institution.abilities.travelNotices)
        }
    }
}
