/*
 * Extension helpers for the navigation Kotlin DSL that declare actions sharing one fade animation
 * set, with optional back-stack popping.
 */
package com.welnemex.android.common.ui.navigation

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavOptionsBuilder
import com.welnemex.android.common.ui.R
import kotlin.Pair

/**
 * A null popUpTo leaves the back stack alone; for example, Pair(homeId, true) pops up to and
 * including homeId before going to the target.
 */
fun NavDestinationBuilder<*>.defaultAction(
    id: Int,
    to: Int,
    popUpTo: Pair<Int, Boolean>? = null
) = action(id) {
    destinationId = to
    navOptions {
        addDefaultFragmentAnimations()
        popUpTo?.let { (destId, inclusive) ->
            this.popUpTo(destId) {
                this.inclusive = inclusive
            }
        }
    }
}

/**
 * No destinationId is set, so the action only pops back to popUpToDestination.
 */
fun NavDestinationBuilder<*>.closeAction(
    id: Int,
    popUpToDestination: Int,
    popUpToInclusive: Boolean
) = action(id) {
    navOptions {
        addDefaultFragmentAnimations()
        popUpTo(popUpToDestination) {
            this.inclusive = popUpToInclusive
        }
    }
}

/**
 * The same fade pair serves forward and pop transitions.
 */
fun NavOptionsBuilder.addDefaultFragmentAnimations() = anim {
    enter = R.anim.fade_in
    popEnter = R.anim.fade_in
    exit = R.anim.fade_out
    popExit = R.anim.fade_out
}
