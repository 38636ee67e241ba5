/*
 * Puts a Store cache keyed by user id in front of an alerts data source, giving reads as a flow or
 * as a single result, and writes that refresh the cache. The fetcher turns a data-source failure
 * into UnableToFetchAlertsException, so the Store reports it as an Error response. An update
 * writes through the data source, clears that user's cache entry, then reads again.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSourceResult
import com.welnemex.android.alertconfig.usecase.UpdateAvailableUserAlertsDataSourceResult
import com.welnemex.android.user.model.UserId
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class UserAlertRepository(
    private val availableUserAlertsDataSource: AvailableUserAlertsDataSource,
) {
    class UnableToFetchAlertsException : Exception()

    private val store: Store<UserId, List<Alert>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { userId: UserId ->
                fetchAlerts(userId)
            },
        )
        .build()

    fun getUserAlertsFlow(userId: UserId): Flow<GetAvailableUserAlertsResult> {
        // With refresh false, a cached list is served without a network call and a fetch happens
        // only when none is held. Loading and NoNewData map to null, and mapNotNull drops them, so
        // collectors see only Success or Failure.
        return store.stream(StoreRequest.cached(userId, refresh = false)).mapNotNull {
            when (it) {
                is StoreResponse.Data -> GetAvailableUserAlertsResult.Success(it.value)
                is StoreResponse.Error -> GetAvailableUserAlertsResult.Failure
                is StoreResponse.Loading,
                is StoreResponse.NoNewData -> null
            }
        }
    }

    /**
     * Because progress states are filtered out, first() suspends until the first Data or Error
     * arrives.
     */
    suspend fun getUserAlerts(userId: UserId): GetAvailableUserAlertsResult = getUserAlertsFlow(userId).first()

    private suspend fun fetchAlerts(userId: UserId): List<Alert> {
        // The exception is thrown inside the fetcher, so it reaches stream collectors as
        // StoreResponse.Error rather than as a thrown error.
        return when (val result = availableUserAlertsDataSource.getAvailableAlerts(userId)) {
            is AvailableUserAlertsDataSourceResult.Failure -> throw UnableToFetchAlertsException()
            is AvailableUserAlertsDataSourceResult.Success -> result.alerts
        }
    }

    suspend fun updateUserAlertConfig(
        userId: UserId,
        alertId: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateUserAlertConfigResult {
        // If the write fails, the method returns before the cache is touched, so the cached list
        // stays as it was.
        when (availableUserAlertsDataSource.updateAlertConfig(userId, alertId, emailEnabled, pushEnabled, smsEnabled)) {
            is UpdateAvailableUserAlertsDataSourceResult.Failure -> return UpdateUserAlertConfigResult.Failure
            is UpdateAvailableUserAlertsDataSourceResult.Success -> Unit
        }

        try {
            store.clear(userId)
        } catch (_: UnableToFetchAlertsException) {
            return UpdateUserAlertConfigResult.Failure
        }

        try {
            // With the entry cleared, this read fetches again. A failed fetch reports Failure even
            // though the write itself already succeeded.
            return when (val userAlerts = getUserAlerts(userId)) {
                is GetAvailableUserAlertsResult.Failure -> UpdateUserAlertConfigResult.Failure
                is GetAvailableUserAlertsResult.Success -> UpdateUserAlertConfigResult.Success
            }
        } catch (_: UnableToFetchAlertsException) {
            return UpdateUserAlertConfigResult.Failure
        }
    }
}
