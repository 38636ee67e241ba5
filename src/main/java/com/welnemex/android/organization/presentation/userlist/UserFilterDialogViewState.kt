/*
 * Holds the filter dialog's starting and currently chosen admin-level and user-status sets, and
 * derives from them whether Apply and Clear all are enabled.
 */
package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus

data class UserFilterDialogViewState(
  private val startingAdminLevelFilters: Set<AdminLevel>,
  private val startingUserStatusFilters: Set<OrganizationUserStatus>,
  val adminLevelFilters: Set<AdminLevel>,
  val userStatusFilters: Set<OrganizationUserStatus>,
) {
  /**
   * Set equality means toggling a value on and back off disables Apply again.
   */
  val applyButtonEnabled =
    startingAdminLevelFilters != adminLevelFilters ||
      startingUserStatusFilters != userStatusFilters
  val clearAllButtonEnabled =
    adminLevelFilters.isNotEmpty() || userStatusFilters.isNotEmpty()
}
