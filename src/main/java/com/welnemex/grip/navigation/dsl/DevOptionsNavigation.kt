package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.developeroptions.navigation.developerOptionsNavigation
import com.welnemex.grip.R

/** Sets the navigation graph to the developer options destinations,
 *  starting at the developer options screen */
fun NavController.setDeveloperOptionsGraph() {
    // Assigning replaces the whole graph, so the controller restarts at DeveloperOptions.
    graph =
        NavGraphBuilder(
            navigatorProvider,
            R.id.dev_options_nav_graph,
            DeveloperOptionsDestinations.DeveloperOptions.id,
        )
            .apply {
                // Must register the DeveloperOptions id, since it is this graph's start.
                developerOptionsNavigation()
            }
            .build()
}
