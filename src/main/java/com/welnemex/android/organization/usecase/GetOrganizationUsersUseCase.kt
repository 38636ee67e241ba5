/*
 * Fetches an organization's users from the network service. On success it returns them sorted by
 * name, ignoring case. A Left failure is returned unchanged.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.network.Failure
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.util.Locale

class GetOrganizationUsersUseCase(
    private val service: OrganizationNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<OrganizationId, Either<Failure, List<OrganizationUser>>>(dispatchers) {

    override suspend fun run(params: OrganizationId): Either<Failure, List<OrganizationUser>> =
        when (val orgUsers = service.getOrganizationUsers(params)) {
            is Either.Right -> Either.Right(orgUsers.value.sortedBy { it.name.lowercase(Locale.US) })
            is Either.Left -> orgUsers
        }
}
