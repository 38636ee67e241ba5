/*
 * Reducer that replaces the drawer state's developer-options flag with the value given at
 * construction.
 */
package com.welnemex.grip.navigation.drawer

internal class DevOptionsEnabledUpdate(private val devOptionsEnabled: Boolean) : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(state: NavigationDrawerModelState) =
        state.copy(devOptionsEnabled = devOptionsEnabled)
}
