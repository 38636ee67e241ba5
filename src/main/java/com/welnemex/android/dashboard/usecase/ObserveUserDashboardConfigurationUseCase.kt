/*
 * Produces the user's dashboard layout by combining the available cards, the saved configuration,
 * the primary institution and the account-threshold flag. Null institutions are skipped, so
 * nothing is emitted until one is present. Saved cards keep their saved order and size, but each
 * is replaced by its matching entry from the available list and dropped when there is no match.
 * Transactions cards are also dropped for users over the threshold. An ad card may then be
 * inserted, and the saved account mode and flags pass through unchanged.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Returns the [UserDashboardConfiguration] for the primary institution, filtering out cards that
 * are no longer available and the Transactions card for users over the account threshold.
 */
class ObserveUserDashboardConfigurationUseCase(
        private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observeIsUserOverAccountThresholdUseCase: ObserveIsUserOverAccountThresholdUseCase,
        private val isTablet: Boolean) {

    fun observe(): Flow<UserDashboardConfiguration> = combine(
            dashboardCardLocalDataSource.allAvailableDashboardCards(),
            dashboardCardLocalDataSource.userDashboardConfiguration(),
            observePrimaryInstitutionUseCase.observe().filterNotNull(),
            observeIsUserOverAccountThresholdUseCase.observe()
    ) { allCards, dashboardConfig, institution, isOverAccountThreshold ->

        val validCards = dashboardConfig.cards.mapNotNull { card ->
            allCards.firstOrNull { it.id == card.id }?.let {
                // The returned card comes from allCards, not from the saved entry; only the saved
                // size is carried over.
                when {
                    it.type == DashboardCardType.TRANSACTIONS && isOverAccountThreshold -> {
                        // Transactions cards are a special case: users over the account threshold
                        // never see the transactions card.
                        null
                    }
                    else -> it
                }
            }
            // All cards that aren't in our available cards list should be considered outdated and removed
                    ?.let { UserDashboardCardConfiguration(it, card.size) }
        }

        // The ad card is inserted after filtering, so its position counts only the cards that
        // survived.
        UserDashboardConfiguration(
                addAdCard(validCards, institution.abilities.adsEnabled),
                dashboardConfig.accountMode,
                dashboardConfig.shiftLastPositionRight,
                dashboardConfig.isDefaultConfig
        )
    }

    private fun addAdCard(cards: List<UserDashboardCardConfiguration>, adsEnabled: Boolean): List<UserDashboardCardConfiguration> {
        return when {
            !adsEnabled -> {
                cards
            }
            else -> {
                // Clamping to the list size keeps add in range for short lists. On a phone with 5
                // cards the index is 2, so the ad becomes the third card. On a tablet with 1 card
                // the index is 1, so the ad is appended. An empty list gives index 0.
                val initialIndex = cards.size.coerceAtMost(if (isTablet) 3 else 2)
                val adCard = UserDashboardCardConfiguration(
                        DashboardCard.DashboardAdCard(DashboardCardId("AdId")),
                        DashboardCardSize.SMALL)
                // The ad is added to a new mutable copy, so the incoming list is left as it was.
                cards.toMutableList()
                        .apply {
                            add(initialIndex, adCard)
                        }
            }
        }
    }
}
