/*
 * Forwards an ad click, with its name and optional URL, to the dashboard fragment.
 */
package com.welnemex.android.dashboard.view

internal class AdClickedReference(
  private val fragment: DashboardFragment,
) : (String, String?) -> Unit {
  override fun invoke(adName: String, url: String?) =
    fragment.adClicked(adName, url)
}
