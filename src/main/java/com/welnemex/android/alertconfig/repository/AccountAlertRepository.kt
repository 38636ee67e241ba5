/*
 * Keeps each account's available alerts and categories in a Store cache keyed by AccountId, and
 * fills an entry from the data source when it is missing. Readers stream the cached entry through
 * mapping flows that turn Store responses into use-case results, and the suspend getters take the
 * first mapped result. An alert configuration update goes through the data source, then clears
 * that account's entry and refetches, so the result also reports whether fresh data could be
 * loaded.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSourceResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigResult
import com.welnemex.android.alertconfig.usecase.UpdateAvailableAccountAlertsDataSourceResult
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class AccountAlertRepository(
    private val availableAccountAlertsDataSource: AvailableAccountAlertsDataSource,
) {
    /**
     * The store is built from a fetcher only, so entries live in Store's memory cache. An
     * exception thrown by fetchAlerts reaches readers as a StoreResponse.Error.
     */
    private val store =
        StoreBuilder
            .from(
                Fetcher
                    .of { accountId: AccountId ->
                        fetchAlerts(accountId)
                    },
            ).build()

    suspend fun getAccountAlertCategories(accountId: AccountId): GetAvailableAccountAlertCategoriesResult {
        // CategoriesMappedFlow drops Loading and NoNewData, so first() waits for the first data or
        // error result.
        return getAccountAlertCategoriesFlow(accountId).first()
    }

    fun getAccountAlertCategoriesFlow(accountId: AccountId): Flow<GetAvailableAccountAlertCategoriesResult> {
        // A cached request with refresh = false serves an existing entry as it is. The fetcher
        // runs only when nothing is cached for this account.
        return CategoriesMappedFlow(
            store.stream(
                request = StoreRequest.cached(key = accountId, refresh = false),
            ),
        )
    }

    suspend fun getAccountAlerts(accountId: AccountId): GetAvailableAccountAlertsResult {
        return getAccountAlertsFlow(accountId).first()
    }

    fun getAccountAlertsFlow(accountId: AccountId): Flow<GetAvailableAccountAlertsResult> {
        // filterNotNull drops the nulls that AlertsMappedCollector emits for Loading and
        // NoNewData, so first() in getAccountAlerts resolves only on data or error.
        return AlertsMappedFlow(
            store.stream(
                request = StoreRequest.cached(key = accountId, refresh = false),
            ),
        ).filterNotNull()
    }

    /**
     * Each fetch keeps both lists, so one cached entry serves both the alerts flow and the
     * categories flow.
     */
    private suspend fun fetchAlerts(accountId: AccountId): AccountAlertsData {
        return when (val result = availableAccountAlertsDataSource.getAvailableAlerts(accountId)) {
            is AvailableAccountAlertsDataSourceResult.Success -> {
                AccountAlertsData(
                    alerts = result.alerts,
                    categories = result.categories,
                )
            }

            AvailableAccountAlertsDataSourceResult.Failure -> {
                // Throwing here, rather than returning a value, makes Store report the failure as
                // an error response.
                throw UnableToFetchAlertsException()
            }
        }
    }

    suspend fun updateAccountAlertConfig(
        accountId: AccountId,
        alertId: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateAccountAlertConfigResult {
        return when (
            availableAccountAlertsDataSource.updateAlertConfig(
                accountId = accountId,
                alertId = alertId,
                emailEnabled = emailEnabled,
                pushEnabled = pushEnabled,
                smsEnabled = smsEnabled,
            )
        ) {
            UpdateAvailableAccountAlertsDataSourceResult.Success -> {
                try {
                    // Clearing the entry first makes the next read call the fetcher instead of
                    // returning the stale cached alerts.
                    store.clear(accountId)
                    val alertsResult = getAccountAlerts(accountId)
                    when (alertsResult) {
                        is GetAvailableAccountAlertsResult.Success -> {
                            UpdateAccountAlertConfigResult.Success
                        }

                        GetAvailableAccountAlertsResult.Failure -> {
                            UpdateAccountAlertConfigResult.Failure
                        }
                    }
                } catch (e: UnableToFetchAlertsException) {
                    // A failed reload is reported as Failure, even though the data source already
                    // accepted the update.
                    UpdateAccountAlertConfigResult.Failure
                }
            }

            UpdateAvailableAccountAlertsDataSourceResult.Failure -> {
                UpdateAccountAlertConfigResult.Failure
            }
        }
    }

    class UnableToFetchAlertsException : Exception()
}
