/*
 * Sends an edited dashboard configuration to the server for the current user, and stores the same
 * configuration locally only after the server accepts it with status 204.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.toNetwork
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class UpdateUserDashboardConfigurationUseCase(private val api: DashboardApi,
                                              private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
                                              private val userDao: UserDao,
                                              private val defaultApiErrorHandler: DefaultApiErrorHandler) {
    enum class Result {
        SUCCESS, FAILURE
    }

    suspend fun run(params: DashboardConfiguration): Result {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        val networkConfig = params.toNetwork()
        val response = api.updateDashboardConfiguration(welnemexId, networkConfig).await()
        // Any code other than 204, including 200, counts as failure; the shared error handler gets
        // the response and local storage is left unchanged.
        if (response.code != 204) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.FAILURE
        }
        // The local copy is the caller's domain object, not anything read back from the response.
        dashboardCardLocalDataSource.saveUserDashboardConfiguration(params)
        return Result.SUCCESS
    }
}
