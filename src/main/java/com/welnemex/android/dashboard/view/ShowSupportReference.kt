/*
 * Opens support through the dashboard fragment when invoked.
 */
package com.welnemex.android.dashboard.view

internal class ShowSupportReference(
  private val fragment: DashboardFragment,
) : () -> Unit {
  override fun invoke() = fragment.showSupport()
}
