package com.welnemex.grip.navigation

/**
 * Single-method contract, so callers depend only on opening the dashboard.
 */
interface DashboardNavigation {
  fun showDashboard()
}
