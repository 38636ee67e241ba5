/*
 * State the user list screen renders: an optional filter badge count, the filtered users, and
 * whether error or loading indicators show.
 */
package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.organization.model.OrganizationUser

data class OrganizationUserListViewState(
  val displayedFilterCount: Int?,
  val hasUsersToFilter: Boolean,
  val filteredUsers: List<OrganizationUser>,
  val showingError: Boolean,
  val showingLoading: Boolean,
)
