/*
 * Holds the nested grid RecyclerView for a group of quick actions and wires it to a lazily created
 * AccountQuickActionsController, whose adapter feeds the grid. bindView must run before
 * layoutManager is first read, because the lazy grid manager takes its context from recycler.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

class AccountQuickActionsGroupRecyclerHolder(
    dashboardDisplayConfiguration : DashboardDisplayConfiguration,
    quickActionClickListener: (AccountQuickAction) -> Unit
) : RecyclerHolder() {

  lateinit var recycler: RecyclerView
  /**
   * Created once per holder, with full-width rows. AccountQuickActionsGroupRecyclerModel.bind
   * replaces its quickActions on every bind.
   */
  val controller: AccountQuickActionsController by lazy {
    AccountQuickActionsController(
        dashboardDisplayConfiguration = dashboardDisplayConfiguration,
        clickListener = quickActionClickListener,
        matchParentWidthRows = true)
  }

  /**
   * The initial span count comes from the display configuration.
   * AccountQuickActionsGroupRecyclerModel.bind sets spanCount again on each bind.
   */
  val layoutManager: GridLayoutManager by lazy {
    GridLayoutManager(
        recycler.context,
        dashboardDisplayConfiguration.inlinedQuickActionsColumnCount)
  }

  override fun bindView(itemView: View) {
    recycler = itemView.findViewById(R.id.recycler)
    recycler.layoutManager = layoutManager
    recycler.adapter = controller.adapter
    // Adds 8dp spacing between grid items, converted to pixels for this view's screen density.
    recycler.addItemDecoration(EpoxyItemSpacingDecorator(
        ViewUtil.dipToPixels(recycler.context, 8f).toInt()))
  }
}
