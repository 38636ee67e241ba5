/*
 * Search text plus chosen admin levels and statuses for the user list. An empty set leaves that
 * dimension unfiltered.
 */
package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus

data class OrganizationUserFilterOptions(
  val query: String,
  val filteredAdminLevels: Set<AdminLevel>,
  val filteredUserStatuses: Set<OrganizationUserStatus>
)
