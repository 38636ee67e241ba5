/*
 * Forwards a deep link clicked inside a plugin to the dashboard fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.deeplink.DeepLink

internal class PluginDeepLinkClickedReference(
  private val fragment: DashboardFragment,
) : (DeepLink) -> Unit {
  override fun invoke(deepLink: DeepLink) =
    fragment.pluginDeepLinkClicked(deepLink)
}
