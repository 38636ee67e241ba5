/*
 * Reducer for a successful institution-link URL result: selects the given navigation item and
 * clears the progress flag, the same change as the credit-card success navigation reducer.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem

internal class InstitutionLinkUrlResultSuccessUpdate(private val navigationItem: SelectableNavigationItem) : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(selectedItem = navigationItem, showProgressForInstitutionLink = false)
}
