/*
 * Loads the accounts of one user within one organization by forwarding both ids to the network
 * service. Its Either is returned unchanged, and the base SingleUseCase receives the injected
 * dispatchers.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.organization.network.Failure
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetOrganizationUserAccountsUseCase(
    private val service: OrganizationNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<Pair<OrganizationId, UserId>, Either<Failure, OrganizationUserAccounts>>(dispatchers) {

    override suspend fun run(params: Pair<OrganizationId, UserId>): Either<Failure, OrganizationUserAccounts> {
        // The Pair is destructured in order: first is the organization id and second is the user
        // id, so callers must build it that way.
        val (organizationId, userId) = params
        return service.getOrganizationUserAccounts(organizationId, userId)
    }
}
