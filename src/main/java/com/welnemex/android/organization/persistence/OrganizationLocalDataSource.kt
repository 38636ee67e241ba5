/*
 * Keeps organization summaries in memory, keyed by id, for the lifetime of this instance; storing
 * a summary replaces any earlier one with the same id.
 */
package com.welnemex.android.organization.persistence

import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.user.model.OrganizationId

class OrganizationLocalDataSource {
    private val organizationSummaries = mutableMapOf<OrganizationId, OrganizationSummary>()

    /**
     * Returns null when no summary was stored for the id.
     */
    suspend fun getOrganizationSummary(organizationId: OrganizationId): OrganizationSummary? {
        return organizationSummaries[organizationId]
    }

    suspend fun setOrganizationSummary(organizationSummary: OrganizationSummary) {
        organizationSummaries[organizationSummary.id] = organizationSummary
    }
}
