/*
 * Builds the recycler rows for one account's alert categories: a fixed legacy-alerts row first,
 * then one row per category sorted by name. The account id, icon resolver and click callbacks
 * given to the constructor are handed on to the rows.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.AlertCategory
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AccountAlertCategoriesListController(
    private val accountId: String,
    private val iconResolver: IconResolver,
    private val onLegacyAlertsItemClicked: () -> Unit,
    private val onCategoryItemClicked: (AlertCategory) -> Unit
) : RecyclerController() {

    /**
     * Starts empty, so until it is assigned, createModels returns only the legacy row.
     */
    var data: List<AlertCategoryWithActiveAlertCount> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Uses a constant id, while category rows use their category name as their id.
        val legacyAlertRow = LegacyAlertCategoryModel(onLegacyAlertsItemClicked)
            .id("legacyAlerts")
        return listOf(legacyAlertRow) +
                data.sortedBy { it.category.name }.map { alertCategoryWithActiveAlertCount ->
                    val category = alertCategoryWithActiveAlertCount.category
                    AlertCategoryModel(
                        category,
                        alertCategoryWithActiveAlertCount.activeAlertCount,
                        iconResolver,
                        accountId,
                        onCategoryItemClicked
                    ).id(category.name)
                }
    }
}
