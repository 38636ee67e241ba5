/*
 * Maps the current quickActions list to one QuickActionModel per action. Each model shares the
 * controller's display configuration, click listener and row-width flag. quickActions is held by
 * RebuildProperty, and createModels reads it on every call.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

class AccountQuickActionsController(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val clickListener: (AccountQuickAction) -> Unit,
    val matchParentWidthRows: Boolean
) : RecyclerController() {

  var quickActions: List<AccountQuickAction> by RebuildProperty(emptyList())

  /**
   * Each model also gets the total action count. The id is the action's toString, which for the
   * data class Documents includes its text.
   */
  override fun createModels(): List<RecyclerModel<*>> = quickActions.map { action ->
    QuickActionModel(
        dashboardDisplayConfiguration,
        action,
        clickListener,
        matchParentWidthRows,
        quickActions.size
    ).id(action.toString())
  }
}
