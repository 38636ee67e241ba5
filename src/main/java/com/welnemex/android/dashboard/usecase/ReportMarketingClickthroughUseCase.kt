/*
 * Posts a marketing clickthrough token to the dashboard API and turns the response code into
 * Success or Failure.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ReportMarketingClickthroughUseCase(
        private val api: DashboardApi,
        private val errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider)
    : SingleUseCase<String, MarketingClickthroughUseCaseResult>(dispatchers) {

    override suspend fun run(token: String): MarketingClickthroughUseCaseResult {
        val response = api.postMarketingClickthrough(token).await()
        // Only 204 counts as success. Any other code, including other 2xx codes, is first passed
        // to the error handler and then reported as Failure. Exceptions thrown by the call are not
        // caught here.
        return when (response.code) {
            204 -> MarketingClickthroughUseCaseResult.Success
            else -> {
                errorHandler.handleResponse(response)
                MarketingClickthroughUseCaseResult.Failure
            }
        }
    }
}
