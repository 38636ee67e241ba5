/*
 * Derives a filter badge count and a per-user match test from the filter options. A user must pass
 * every active filter.
 */
@file:JvmName("OrganizationUserFilterOptionsKt")

package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.organization.model.OrganizationUser

fun OrganizationUserFilterOptions.filterCount(): Int? {
  val filterCount = filteredAdminLevels.size + filteredUserStatuses.size
  // For example, 2 levels and 1 status give 3. Zero gives null rather than 0, so no count is
  // shown.
  return if (filterCount > 0) filterCount else null
}

fun OrganizationUserFilterOptions.matchesUser(user: OrganizationUser): Boolean {
  val matchesAdminLevel = filteredAdminLevels.isEmpty() || filteredAdminLevels.contains(user.adminLevel)
  val matchesStatus = filteredUserStatuses.isEmpty() || filteredUserStatuses.contains(user.status)
  // A query of only spaces is not empty, trims to an empty string, and then matches every user.
  val matchesQuery = query.isEmpty() || matchesUser(query, user)
  return (matchesAdminLevel && matchesStatus && matchesQuery)
}

private fun matchesUser(query: String, user: OrganizationUser) =
  query.trim().let {
    // The match ignores case. A null alias counts as no match rather than failing.
    user.name.contains(it, true) || user.alias?.contains(it, true) == true
  }
