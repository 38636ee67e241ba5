/*
 * Builder for custom tab destinations in the navigation DSL, binding each to a CustomTabNavigator
 * and an id.
 */
package com.welnemex.android.common.navigation

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl

@NavDestinationDsl
class CustomTabNavigatorDestinationBuilder(navigator: CustomTabNavigator, id: Int) : NavDestinationBuilder<CustomTabNavigator.Destination>(navigator, id)
