/*
 * Adapts a DashboardCardDao to the DashboardCardLocalDataSource interface. The two save methods
 * pass their arguments straight to the DAO. The two read methods turn the DAO's reactive
 * publishers into Kotlin Flows.
 */
package com.welnemex.android.database.dashboard

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteDashboardCardLocalDataSource(
    private val dashboardCardDao: DashboardCardDao,
) : DashboardCardLocalDataSource {
    override suspend fun saveAvailableDashboardCards(availableCards: List<DashboardCard>) {
        dashboardCardDao.saveAvailableDashboardCards(availableCards)
    }

    override suspend fun saveUserDashboardConfiguration(configuration: DashboardConfiguration) {
        dashboardCardDao.saveUserDashboardConfiguration(configuration)
    }

    /**
     * asFlow makes a cold Flow, so the DAO publisher is subscribed only when the Flow is
     * collected, and each collector gets its own subscription.
     */
    override fun allAvailableDashboardCards(): Flow<List<DashboardCard>> =
        dashboardCardDao.allAvailableDashboardCards().asFlow()

    override fun userDashboardConfiguration(): Flow<DashboardConfiguration> =
        dashboardCardDao.userDashboardConfiguration().asFlow()
}
