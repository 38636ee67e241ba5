/*
 * Declares an RxJava-based store for two things: the dashboard cards on offer and the user's
 * dashboard configuration. Each read is a Flowable that callers subscribe to, and each save is a
 * plain call with no result. The deprecation points callers to the coroutine-based
 * DashboardCardLocalDataSource, which has the same four operations.
 */
package com.welnemex.android.dashboard.persistence

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import io.reactivex.Flowable

@Deprecated(
    message = "This DAO will be replaced with Room, do not use DashboardCardDao directly in the use cases, instead use the abstraction DashboardCardLocalDataSource",
    replaceWith = ReplaceWith("DashboardCardLocalDataSource")
)
interface DashboardCardDao {
    fun allAvailableDashboardCards(): Flowable<List<DashboardCard>>
    fun saveAvailableDashboardCards(availableCards: List<DashboardCard>)
    fun userDashboardConfiguration(): Flowable<DashboardConfiguration>
    fun saveUserDashboardConfiguration(configuration: DashboardConfiguration)
}
