/*
 * Passes an email address to the dashboard fragment's email handler.
 */
package com.welnemex.android.dashboard.view

internal class EmailReference(
  private val fragment: DashboardFragment,
) : (String) -> Unit {
  override fun invoke(emailAddress: String) = fragment.email(emailAddress)
}
