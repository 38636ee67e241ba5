/*
 * Builds the nested ACH navigation graph, choosing its destinations from the isTablet flag:
 * tablets get one dual-pane fragment, phones get separate list, active-details and
 * historical-details fragments. Private helper extensions attach each destination's actions, so
 * both layouts share the same action definitions. Every destination id and action target is
 * computed with the same flag, which keeps the actions pointing at ids that actually exist in the
 * graph being built.
 */
package com.welnemex.android.ach.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.ach.AchDestinations
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.ach.view.AchListFragment
import com.welnemex.android.ach.view.ActiveAchBatchDetailsFragment
import com.welnemex.android.ach.view.HistoricalAchBatchDetailsFragment
import com.welnemex.android.common.ui.navigation.defaultAction

fun NavGraphBuilder.achNavigation(isTablet: Boolean) {
    // The start destination also depends on isTablet, so it must stay in step with whichever
    // branch below registers the fragments.
    navigation(
        AchDestinations.Ach.id,
        AchDestinations.Ach.startingDestinationId(isTablet)
    ) {
        // On tablets all three action sets attach to the single dual-pane destination, because no
        // separate detail fragments exist.
        if (isTablet) {
            fragment<AchDualPaneFragment>(AchDestinations.Ach.AchDualPane.id) {
                achBatchListActions(isTablet)
                activeAchBatchDetailsActions()
                historicalAchBatchDetailsActions()
            }
        } else {
            fragment<AchListFragment>(AchDestinations.Ach.AchBatchList.id(isTablet)) {
                achBatchListActions(isTablet)
            }
            fragment<ActiveAchBatchDetailsFragment>(AchDestinations.Ach.ActiveAchBatchDetails.id(isTablet)) {
                activeAchBatchDetailsActions()
            }
            fragment<HistoricalAchBatchDetailsFragment>(AchDestinations.Ach.HistoricalAchBatchDetails.id(isTablet)) {
                historicalAchBatchDetailsActions()
            }
        }
    }
}

/**
 * Both actions compute their targets with isTablet, so a phone graph links to the detail fragments
 * registered beside the list.
 */
private fun FragmentNavigatorDestinationBuilder.achBatchListActions(isTablet: Boolean) {
    defaultAction(
        AchDestinations.Ach.AchBatchList.toActiveAchBatchDetails,
        AchDestinations.Ach.ActiveAchBatchDetails.id(isTablet)
    )
    defaultAction(
        AchDestinations.Ach.AchBatchList.toHistoricalAchBatchDetails,
        AchDestinations.Ach.HistoricalAchBatchDetails.id(isTablet)
    )
}

private fun FragmentNavigatorDestinationBuilder.activeAchBatchDetailsActions() {
}

private fun FragmentNavigatorDestinationBuilder.historicalAchBatchDetailsActions() {
}
