/*
 * Adapts a Store response flow into a flow of nullable alerts results by wrapping each downstream
 * collector in AlertsMappedCollector. Each collect collects the upstream flow again.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlertsMappedFlow(
    private val flow: Flow<StoreResponse<AccountAlertsData>>,
) : Flow<GetAvailableAccountAlertsResult?> {
    override suspend fun collect(collector: FlowCollector<GetAvailableAccountAlertsResult?>) {
        flow.collect(AlertsMappedCollector(collector))
    }
}
