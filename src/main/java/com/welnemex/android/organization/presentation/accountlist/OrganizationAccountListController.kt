/*
 * Turns the accounts payload into one row per account, in the payload's order. Each row is marked
 * accessible when its account id is in accessibleAccounts, and its clicks go to clickListener; a
 * null payload yields no rows.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.model.OrganizationUserAccounts

class OrganizationAccountListController(
    private val clickListener: (OrganizationAccount) -> Unit
) : RecyclerController() {
    /**
     * Stays null until assigned, and createModels returns an empty list while it is null.
     */
    var organizationAccounts: OrganizationUserAccounts? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        return organizationAccounts?.let { organizationUserAccounts ->
            organizationUserAccounts.organizationAccounts.map { account ->
                OrganizationAccountRecyclerModel(
                    account,
                    organizationUserAccounts.accessibleAccounts.contains(account.id),
                    clickListener
                ).id(account.id.id)
            }
        } ?: emptyList()
    }
}
