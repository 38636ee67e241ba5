package com.welnemex.android.organization.model

import com.welnemex.android.user.model.UserId

/** Maps a user to the accounts they can access in an organization */
data class OrganizationUserAccounts(
    val userId: UserId,
    val organizationAccounts: List<OrganizationAccount>,
    val accessibleAccounts: Set<OrganizationAccountId>
)
