/*
 * Pairs an organization id with the user's admin level and status there.
 */
package com.welnemex.android.user.model

data class Organization(
  val organizationId: OrganizationId,
  val userOrganizationAdminLevel: AdminLevel,
  val userOrganizationStatus: OrganizationUserStatus
)
