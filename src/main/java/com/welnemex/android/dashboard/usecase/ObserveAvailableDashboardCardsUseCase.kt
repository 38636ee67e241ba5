/*
 * Emits the dashboard cards that are available. The list is recomputed whenever the stored cards
 * or the account-threshold flag changes, and transactions cards are hidden while the user is over
 * the threshold.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveAvailableDashboardCardsUseCase(
    private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
    private val observeIsUserOverAccountThresholdUseCase: ObserveIsUserOverAccountThresholdUseCase
) {
    fun observe(): Flow<List<DashboardCard>> {
        return combine(
            dashboardCardLocalDataSource.allAvailableDashboardCards(),
            observeIsUserOverAccountThresholdUseCase.observe()
        ) { cards, isOverThreshold ->
            cards.filterNot {
                // Only TRANSACTIONS cards are removed, and only while the flag is true; when it is
                // false, every stored card passes.
                it.type == DashboardCardType.TRANSACTIONS && isOverThreshold
            }
        }
    }
}
