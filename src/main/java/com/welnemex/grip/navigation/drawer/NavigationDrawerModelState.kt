/*
 * Holds the whole navigation drawer view state as an immutable data class implementing
 * NavigationDrawerViewState, so equality compares every field and a change means building a new
 * instance.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * A null selectedItem or userFooterState is allowed, as are null dialog state and empty item
 * lists.
 */
data class NavigationDrawerModelState(
	override val navigationItems: List<NavigationDrawerListObject<*>>,
	override val userFooterNavigationItems: List<NavigationDrawerListObject<*>>,
	override val selectedItem: SelectableNavigationItem?,
	override val userFooterState: NavigationDrawerUserFooterState?,
	override val showProgressForInstitutionLink: Boolean,
	override val confirmationDialogViewState: ConfirmationDialogViewState?,
	override val requiresUserProfile: Boolean,
	override val devOptionsEnabled: Boolean
) : NavigationDrawerViewState
