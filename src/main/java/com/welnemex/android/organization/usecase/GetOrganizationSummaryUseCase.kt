/*
 * Returns an organization summary from the local data source when one is stored, and otherwise
 * fetches it from the network service. A fetched summary is saved locally before it is returned. A
 * network failure yields null and leaves the local store unchanged.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource
import com.welnemex.android.user.model.OrganizationId

class GetOrganizationSummaryUseCase(
    private val networkService: OrganizationNetworkService,
    private val organizationLocalDataSource: OrganizationLocalDataSource
) {

    suspend fun run(organizationId: OrganizationId): OrganizationSummary? {
        // A local hit returns at once, so the network service is never called for it.
        organizationLocalDataSource.getOrganizationSummary(organizationId)?.also {
            return it
        }

        return when (val summaryResult = networkService.getOrganizationSummary(organizationId)) {
            is Either.Right -> {
                val summary = summaryResult.value
                    // The summary is saved before it is returned, so the next call for the same
                    // organization is answered locally.
                    organizationLocalDataSource.setOrganizationSummary(summary)
                    summary
                }

            is Either.Left -> null
        }
    }
}
