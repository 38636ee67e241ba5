/*
 * Outer recycler row that shows a group of quick actions in a nested grid. It creates an
 * AccountQuickActionsGroupRecyclerHolder with its configuration and listener. On each bind it
 * pushes the column count and the action list into that holder.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

data class AccountQuickActionsGroupRecyclerModel(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val quickActions: List<AccountQuickAction>,
    val quickActionClickListener: (AccountQuickAction) -> Unit
) : RecyclerModel<AccountQuickActionsGroupRecyclerHolder>() {

  override fun getDefaultLayout() = R.layout.row_account_quick_action

  override fun createNewHolder() =
      AccountQuickActionsGroupRecyclerHolder(dashboardDisplayConfiguration, quickActionClickListener)

  override fun bind(holder: AccountQuickActionsGroupRecyclerHolder) {
    super.bind(holder)
    holder.layoutManager.spanCount = dashboardDisplayConfiguration.inlinedQuickActionsColumnCount
    // Assigning the list replaces the actions the nested controller builds from. As a data class,
    // this model's equality compares the list and the listener too.
    holder.controller.quickActions = quickActions
  }
}
