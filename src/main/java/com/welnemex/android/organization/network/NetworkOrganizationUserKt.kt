/*
 * Converts a network organization user into the domain OrganizationUser, wrapping the raw id in
 * UserId.
 */
package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.toAdminLevel
import com.welnemex.android.user.network.toOrganizationUserStatus

/**
 * Admin level and status go through the user network converters, while name, email and alias are
 * copied across as they are.
 */
internal fun NetworkOrganizationUser.toDomain() = OrganizationUser(
  name = name,
  id = UserId(id),
  adminLevel = adminLevel.toAdminLevel(),
  status = status.toOrganizationUserStatus(),
  email = email,
  alias = alias,
)
