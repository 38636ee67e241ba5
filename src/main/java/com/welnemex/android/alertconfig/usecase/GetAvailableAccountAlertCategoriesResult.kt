/*
 * Outcome of loading an account's alerts grouped by category: the groups, or Failure.
 */
package com.welnemex.android.alertconfig.usecase

sealed class GetAvailableAccountAlertCategoriesResult {

    data class Success(
            val data: List<AlertCategoryGroup>
    ) : GetAvailableAccountAlertCategoriesResult()

    object Failure : GetAvailableAccountAlertCategoriesResult()
}
