/*
 * Coroutine counterpart of the Rx DashboardCardDao, with the same four operations. Reads are Flows
 * that callers collect, and saves are suspend functions, so they must be called from a coroutine.
 */
package com.welnemex.android.dashboard.persistence

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import kotlinx.coroutines.flow.Flow

interface DashboardCardLocalDataSource {
    fun allAvailableDashboardCards(): Flow<List<DashboardCard>>
    suspend fun saveAvailableDashboardCards(availableCards: List<DashboardCard>)
    fun userDashboardConfiguration(): Flow<DashboardConfiguration>
    suspend fun saveUserDashboardConfiguration(configuration: DashboardConfiguration)
}
