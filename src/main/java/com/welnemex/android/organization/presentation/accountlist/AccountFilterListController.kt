/*
 * Builds the filter dialog's rows: a title row, then one checkbox row per access level in a fixed
 * order. Each checkbox is checked when its level is in accessLevelFilters, and its clicks go to
 * the listener given at construction.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.AccountAccessLevel
import com.welnemex.android.organization.presentation.FilterCheckboxModel
import com.welnemex.android.organization.presentation.FilterTitleModel
import com.welnemex.android.organization.presentation.accessLevelText

internal class AccountFilterListController(
    private val accessLevelClickListener: (AccountAccessLevel) -> Unit
) : RecyclerController() {

    /**
     * The checked state of each checkbox is read from this set when createModels runs.
     */
    var accessLevelFilters: Set<AccountAccessLevel> by RebuildProperty(emptySet())

    override fun createModels(): List<RecyclerModel<*>> {
        // Rows follow orderedAccessLevelFilters, not the set, so a selected level missing from
        // that list never gets a checkbox.
        val accessLevels = orderedAccessLevelFilters
            .map { accessLevel ->
                FilterCheckboxModel(
                    accessLevel,
                    accessLevelClickListener,
                    accessLevelFilters.contains(accessLevel),
                    accessLevel.accessLevelText()
                )
                    .id(ACCESS_LEVEL_DOMAIN, accessLevel.toString())
            }

        // The title row comes first, followed by the checkbox rows spread in their fixed order.
        return listOf(
            FilterTitleModel(R.string.account_access).id(ACCOUNT_ACCESS_HEADER),
            *accessLevels.toTypedArray()
        )
    }

    companion object {
        // This is where the order of the access levels will be determined
        private val orderedAccessLevelFilters = listOf(
            AccountAccessLevel.NO_ACCESS,
            AccountAccessLevel.HAS_ACCESS
        )
        private const val ACCESS_LEVEL_DOMAIN = "ACCESS_LEVEL_DOMAIN"
        private const val ACCOUNT_ACCESS_HEADER = "ACCOUNT_ACCESS_HEADER"
    }
}
