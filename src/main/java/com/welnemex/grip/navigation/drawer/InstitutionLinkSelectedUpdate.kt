/*
 * Reducer that turns on the institution-link progress flag, the same change the credit-card
 * selection reducer makes.
 */
package com.welnemex.grip.navigation.drawer

internal object InstitutionLinkSelectedUpdate : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(showProgressForInstitutionLink = true)
}
