/*
 * Turns each Store response into a categories result and emits only non-null results, so Loading
 * and NoNewData never reach downstream.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.AlertCategoryGroup
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMappedCollector(
    private val downstream: FlowCollector<GetAvailableAccountAlertCategoriesResult>,
) : FlowCollector<StoreResponse<AccountAlertsData>> {
    override suspend fun emit(value: StoreResponse<AccountAlertsData>) {
        when (val mapped =
            when (value) {
                is StoreResponse.Data -> {
                    val alerts = value.value.alerts
                    val categories = value.value.categories

                    // Groups alerts under each category whose id matches their displayCategory,
                    // keeping the order of the categories. For example, categories A and B with
                    // alerts in A, A and C give A with two alerts and B with none, and the alert
                    // in C is left out.
                    GetAvailableAccountAlertCategoriesResult.Success(
                        data =
                            categories.map { category ->
                                AlertCategoryGroup(
                                    alertCategory = category,
                                    alerts = alerts.filter { it.displayCategory == category.id },
                                )
                            },
                    )
                }

                is StoreResponse.Error -> {
                    GetAvailableAccountAlertCategoriesResult.Failure
                }

                is StoreResponse.Loading,
                is StoreResponse.NoNewData,
                -> {
                    null
                }
            }
        ) {
            // Skipping null here filters out non-result responses, so callers need no
            // filterNotNull.
            null -> {}
            else -> downstream.emit(mapped)
        }
    }
}
