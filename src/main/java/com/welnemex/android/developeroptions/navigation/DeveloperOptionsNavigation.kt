/*
 * Registers the developer options screens in a navigation graph: the main options fragment gets
 * two actions, one leading to the institution theme fragment and one to the institution
 * configuration fragment, and both are added as plain destinations.
 */
package com.welnemex.android.developeroptions.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.developeroptions.view.DeveloperInstitutionConfigurationFragment
import com.welnemex.android.developeroptions.view.DeveloperInstitutionThemeFragment
import com.welnemex.android.developeroptions.view.DeveloperOptionsFragment

fun NavGraphBuilder.developerOptionsNavigation() {
    fragment<DeveloperOptionsFragment>(DeveloperOptionsDestinations.DeveloperOptions.id) {
        // Both actions are declared only on the options fragment, so the theme and configuration
        // screens are reached from it and define no actions of their own.
        defaultAction(
            DeveloperOptionsDestinations.DeveloperOptions.toInstitutionTheme,
            DeveloperOptionsDestinations.DeveloperInstitutionTheme.id
        )
        defaultAction(
            DeveloperOptionsDestinations.DeveloperOptions.toInstitutionConfiguration,
            DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.id
        )
    }

    fragment<DeveloperInstitutionConfigurationFragment>(DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.id)

    fragment<DeveloperInstitutionThemeFragment>(DeveloperOptionsDestinations.DeveloperInstitutionTheme.id)
}
