/*
 * Opens transaction search through the dashboard fragment when invoked.
 */
package com.welnemex.android.dashboard.view

internal class ShowTransactionSearchReference(
  private val fragment: DashboardFragment,
) : () -> Unit {
  override fun invoke() = fragment.showTransactionSearch()
}
