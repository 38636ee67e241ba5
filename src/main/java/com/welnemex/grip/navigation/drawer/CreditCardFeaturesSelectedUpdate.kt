/*
 * Turns on the institution-link progress indicator in the drawer state and leaves every other
 * field as it was.
 */
package com.welnemex.grip.navigation.drawer

internal object CreditCardFeaturesSelectedUpdate : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(showProgressForInstitutionLink = true)
}
