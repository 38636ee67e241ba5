/*
 * Adapts a Store response flow into a flow of categories results by wrapping each collector in
 * CategoriesMappedCollector. That collector already skips responses without data or error.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMappedFlow(
    private val flow: Flow<StoreResponse<AccountAlertsData>>,
) : Flow<GetAvailableAccountAlertCategoriesResult> {
    override suspend fun collect(collector: FlowCollector<GetAvailableAccountAlertCategoriesResult>) {
        flow.collect(CategoriesMappedCollector(collector))
    }
}
