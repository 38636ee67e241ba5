/*
 * Fetches the entitlement groups for one user on one organization account by passing the three ids
 * in Params to the network service. The call runs through SingleUseCase with the injected
 * dispatchers. The service's Either is returned unchanged, with no caching or mapping.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.network.Failure
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetOrganizationUserAccountEntitlementsUseCase(
    val service: OrganizationNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<GetOrganizationUserAccountEntitlementsUseCase.Params, Either<Failure, List<EntitlementGroup>>>(dispatchers) {

    /**
     * Params bundles the organization, user and account ids. Because it is a data class, two
     * instances with equal ids are equal.
     */
    data class Params(
        val organizationId: OrganizationId,
        val userId: UserId,
        val accountId: OrganizationAccountId
    )

    /**
     * A Left failure from the service reaches the caller as it is.
     */
    override suspend fun run(params: Params): Either<Failure, List<EntitlementGroup>> {
        return service.getOrganizationUserAccountEntitlements(
            params.organizationId,
            params.userId,
            params.accountId
        )
    }
}
