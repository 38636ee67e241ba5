/*
 * Builds the filter dialog's rows: a role title followed by one checkbox per admin level, then a
 * status title followed by one checkbox per user status. Each checkbox is checked when its value
 * is in the matching filter set, and it reports clicks through the listener given for its group.
 * The owner assigns adminLevelFilters and userStatusFilters, and createModels reads their current
 * values each time it runs.
 */
package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.organization.R
import com.welnemex.android.organization.presentation.FilterCheckboxModel
import com.welnemex.android.organization.presentation.FilterTitleModel
import com.welnemex.android.organization.presentation.adminLevelText
import com.welnemex.android.organization.presentation.userStatusText
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus

class UserFilterListController(
  private val adminLevelClickListener: (AdminLevel) -> Unit,
  private val userStatusClickListener: (OrganizationUserStatus) -> Unit
) : RecyclerController() {

  companion object {
    private const val ADMIN_LEVEL_HEADER = "ADMIN_LEVEL_HEADER"
    private const val ADMIN_LEVEL_DOMAIN = "ADMIN_LEVEL_DOMAIN"
    private const val USER_STATUS_HEADER = "USER_STATUS_HEADER"
    private const val USER_STATUS_DOMAIN = "USER_STATUS_DOMAIN"
    /**
     * These lists fix the row order regardless of enum declaration order, and a value missing from
     * a list gets no checkbox.
     */
    private val orderedAdminLevelFilters = listOf(AdminLevel.ADMIN, AdminLevel.USER, AdminLevel.VIEWER)
    private val orderedUserStatusFilters = listOf(
      OrganizationUserStatus.ACTIVE,
      OrganizationUserStatus.DISABLED,
      OrganizationUserStatus.DORMANT,
      OrganizationUserStatus.LOCKED,
      OrganizationUserStatus.PASSWORD_EXPIRED,
      OrganizationUserStatus.PENDING,
      OrganizationUserStatus.RESET
    )
  }

  /**
   * Both sets are delegated to RebuildProperty and start empty until the owner assigns them.
   */
  var adminLevelFilters: Set<AdminLevel> by RebuildProperty(emptySet())
  var userStatusFilters: Set<OrganizationUserStatus> by RebuildProperty(emptySet())

  override fun createModels(): List<RecyclerModel<*>> {
    // Each row id pairs its group constant with the value's toString, so the id for ADMIN uses
    // ADMIN_LEVEL_DOMAIN and "ADMIN".
    val adminLevelModels = orderedAdminLevelFilters.map { filter ->
      FilterCheckboxModel(
        filter,
        adminLevelClickListener,
        isChecked = adminLevelFilters.contains(filter),
        text = filter.adminLevelText()
      ).id(ADMIN_LEVEL_DOMAIN, filter.toString())
    }
    val userStatusModels = orderedUserStatusFilters.map { filter ->
      FilterCheckboxModel(
        filter,
        userStatusClickListener,
        isChecked = userStatusFilters.contains(filter),
        text = filter.userStatusText()
      ).id(USER_STATUS_DOMAIN, filter.toString())
    }
    // The spreads place each group's checkboxes right after its title, giving 2 titles plus 3 and
    // 7 checkboxes, 12 rows in all.
    return listOf(
      FilterTitleModel(R.string.role).id(ADMIN_LEVEL_HEADER),
      *adminLevelModels.toTypedArray(),
      FilterTitleModel(R.string.status).id(USER_STATUS_HEADER),
      *userStatusModels.toTypedArray(),
    )
  }
}
