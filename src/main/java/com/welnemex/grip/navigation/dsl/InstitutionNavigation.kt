/*
 * Adds the institution screens to a navigation graph while it is being built, so it must be called
 * inside a graph builder block.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment
import com.welnemex.grip.support.view.SupportFragment

fun NavGraphBuilder.institutionNavigation() {
    // Each destination id is bound to the fragment class named here.
    fragment<InstitutionLocationsFragment>(InstitutionDestinations.Locations.id)
    fragment<SupportFragment>(InstitutionDestinations.Support.id)
}
