/*
 * A read-only snapshot the drawer renders. It holds the main and footer item lists, the selected
 * item, an optional confirmation dialog and the footer user data. It also carries flags for
 * developer options, link progress and whether a user profile is required.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface NavigationDrawerViewState {
  val selectedItem: SelectableNavigationItem?
  val navigationItems: List<NavigationDrawerListObject<*>>
  val userFooterNavigationItems: List<NavigationDrawerListObject<*>>
  val devOptionsEnabled: Boolean
  val confirmationDialogViewState: ConfirmationDialogViewState?
  val showProgressForInstitutionLink: Boolean
  val requiresUserProfile: Boolean
  val userFooterState: NavigationDrawerUserFooterState?
}
