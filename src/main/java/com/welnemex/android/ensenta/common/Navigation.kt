package com.welnemex.android.ensenta.common

import android.os.Bundle
import androidx.navigation.NavController
import com.welnemex.android.common.ui.navigation.safeNavigate

/** If the given [actionId] is not a valid action from the current destination or the graph, this
 *  will not navigate.
 */
fun NavController.safeNavigate(
    actionId: Int,
    args: Bundle
) {
    // Ensure that the given action is valid for the current destination
    if ((currentDestination?.getAction(actionId) ?: graph.getAction(actionId)) == null) {
        // Returning quietly leaves the current screen in place when neither the destination nor
        // the graph defines the action.
        return
    }

    safeNavigate(actionId, args)
}
