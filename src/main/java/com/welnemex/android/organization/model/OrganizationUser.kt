/*
 * Pairs a user's name and id with their admin level and status within an organization; email and
 * alias are the only fields that may be null.
 */
package com.welnemex.android.organization.model

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId

data class OrganizationUser(
    val name: String,
    val id: UserId,
    val adminLevel: AdminLevel,
    val status: OrganizationUserStatus,
    val email: String?,
    val alias: String?
)
