package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.UserId

/**
 * Every account is kept, but only those with haveAccess go into accessibleAccounts, deduplicated
 * by id.
 */
internal fun NetworkOrganizationUserAccounts.toDomain(
  userId: UserId,
) = OrganizationUserAccounts(
  userId = userId,
  organizationAccounts = accounts.map { it.toDomain() },
  accessibleAccounts = accounts
    .filter { it.haveAccess }
    .map { OrganizationAccountId(it.accountId) }
    .toSet()
)
