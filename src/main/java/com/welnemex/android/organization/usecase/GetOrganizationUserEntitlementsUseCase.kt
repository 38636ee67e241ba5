/*
 * Fetches the entitlement groups of one user in an organization by passing both ids from Params to
 * the network service. The service's Either is returned as is, with no caching.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.network.Failure
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetOrganizationUserEntitlementsUseCase(
    val service: OrganizationNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<GetOrganizationUserEntitlementsUseCase.Params, Either<Failure, List<EntitlementGroup>>>(dispatchers) {

    /**
     * Params holds only the organization and user ids. The lookup scoped to one account is
     * GetOrganizationUserAccountEntitlementsUseCase.
     */
    data class Params(
        val organizationId: OrganizationId,
        val userId: UserId
    )

    override suspend fun run(params: Params): Either<Failure, List<EntitlementGroup>> {
        return service.getOrganizationUserEntitlements(params.organizationId, params.userId)
    }
}
