/*
 * Forwards a plugin's internal link, given as plugin name and payload, to the dashboard fragment.
 */
package com.welnemex.android.dashboard.view

internal class PluginInternalLinkClickedReference(
  private val fragment: DashboardFragment,
) : (String, String) -> Unit {
  override fun invoke(pluginName: String, payload: String) =
    fragment.pluginInternalLinkClicked(pluginName, payload)
}
