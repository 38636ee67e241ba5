/*
 * Adds a custom tab destination with the given id, backed by the graph's registered
 * CustomTabNavigator.
 */
package com.welnemex.android.common.navigation

import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.customTab(id: Int) {
    val navigator: CustomTabNavigator = provider.getNavigator(CustomTabNavigator::class.java)
    destination(CustomTabNavigatorDestinationBuilder(navigator, id))
}
