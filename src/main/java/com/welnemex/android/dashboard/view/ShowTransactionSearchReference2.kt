/*
 * Behaves like ShowTransactionSearchReference and opens transaction search through the dashboard
 * fragment.
 */
package com.welnemex.android.dashboard.view

internal class ShowTransactionSearchReference2(
  private val fragment: DashboardFragment,
) : () -> Unit {
  override fun invoke() = fragment.showTransactionSearch()
}
