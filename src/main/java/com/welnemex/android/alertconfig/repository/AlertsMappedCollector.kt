package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Store response for an account's alert data into a nullable alerts result and forwards
 * it. Data becomes Success with the alert list, and an error becomes Failure.
 */
internal class AlertsMappedCollector(
    private val downstream: FlowCollector<GetAvailableAccountAlertsResult?>,
) : FlowCollector<StoreResponse<AccountAlertsData>> {
    override suspend fun emit(value: StoreResponse<AccountAlertsData>) {
        downstream.emit(
            when (value) {
                is StoreResponse.Data -> {
                    GetAvailableAccountAlertsResult.Success(
                        alerts = value.value.alerts,
                    )
                }

                is StoreResponse.Error -> {
                    GetAvailableAccountAlertsResult.Failure
                }

                is StoreResponse.Loading,
                is StoreResponse.NoNewData,
                -> {
                    // Null marks responses that carry no result; the repository removes them with
                    // filterNotNull.
                    null
                }
            },
        )
    }
}
