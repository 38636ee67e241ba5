/*
 * The three stages of fetching a plugin card's action URL: pending, success with the URL, or
 * error.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

sealed class PluginCardActionViewState {
    object PendingGetActionUrl : PluginCardActionViewState()
    data class SuccessGetActionUrl(val url: String) : PluginCardActionViewState()
    object ErrorGetActionUrl : PluginCardActionViewState()
}
