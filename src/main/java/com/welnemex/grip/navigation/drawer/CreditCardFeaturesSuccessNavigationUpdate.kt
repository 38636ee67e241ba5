/*
 * Reducer that marks the given navigation item as selected and clears the institution-link
 * progress flag in one new state copy.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem

internal class CreditCardFeaturesSuccessNavigationUpdate(
    private val navigationItem: SelectableNavigationItem,
) : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(selectedItem = navigationItem, showProgressForInstitutionLink = false)
}
