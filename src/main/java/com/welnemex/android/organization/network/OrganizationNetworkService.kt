/*
 * A suspending contract for loading an organization's summary, its users, and one user's accounts
 * and entitlements. Each call returns an Either that holds either a Failure or the domain result,
 * so callers branch on both outcomes.
 */
package com.welnemex.android.organization.network

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

interface OrganizationNetworkService {
  suspend fun getOrganizationSummary(
    organizationId: OrganizationId,
  ): Either<Failure, OrganizationSummary>
  suspend fun getOrganizationUsers(
    organizationId: OrganizationId,
  ): Either<Failure, List<OrganizationUser>>
  /**
   * Needs both the organization and the user, because the result is tied to that one user.
   */
  suspend fun getOrganizationUserAccounts(
    organizationId: OrganizationId,
    userId: UserId,
  ): Either<Failure, OrganizationUserAccounts>

  suspend fun getOrganizationUserEntitlements(
    organizationId: OrganizationId,
    userId: UserId,
  ): Either<Failure, List<EntitlementGroup>>

  /**
   * Adds an account id to the user-level query, so the result covers only that account.
   */
  suspend fun getOrganizationUserAccountEntitlements(
    organizationId: OrganizationId,
    userId: UserId,
    accountId: OrganizationAccountId,
  ): Either<Failure, List<EntitlementGroup>>
}
