package com.welnemex.grip.navigation

/**
 * Navigation to the top-level screens that the drawer and the dashboard open.
 */
interface DashboardNavigation {
  fun showDashboard()
  fun showTransfers()
  fun showZelle()
}
