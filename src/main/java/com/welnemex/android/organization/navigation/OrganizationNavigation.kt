/*
 * Registers the organization user-management flow as a nested navigation graph whose layout
 * depends on isTablet. On tablets one dual-pane fragment stands in for both the user list and the
 * user overview, so it carries both sets of actions. On phones these are two separate fragments,
 * each with its own actions. Both layouts continue to the same account list, entitlement list and
 * entitlement group details dialog, and the two private helpers keep the shared actions identical
 * across layouts.
 */
package com.welnemex.android.organization.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.organization.view.EntitlementGroupDetailsFragment
import com.welnemex.android.organization.view.EntitlementsListFragment
import com.welnemex.android.organization.view.OrganizationAccountListFragment
import com.welnemex.android.organization.view.OrganizationUserDualPaneFragment
import com.welnemex.android.organization.view.OrganizationUserListFragment
import com.welnemex.android.organization.view.UserOverviewFragment

/**
 * Adds only the user-management graph, passing isTablet through so that its start destination and
 * destination ids match the chosen layout.
 */
public fun NavGraphBuilder.organizationNavigation(isTablet: Boolean) {
    userManagement(isTablet)
}

/**
 * The start destination is computed from isTablet, so it has to be one of the ids registered in
 * the matching branch below; a start id missing from the graph breaks navigation into it.
 */
private fun NavGraphBuilder.userManagement(
    isTablet: Boolean
) = navigation(
    id = OrganizationDestinations.UserManagement.id,
    startDestination = OrganizationDestinations.UserManagement.startingDestinationId(isTablet)
) {
    if (isTablet) {
        // One destination carries both the list and the overview actions, so either action id
        // resolves while the dual pane is the current destination.
        fragment<OrganizationUserDualPaneFragment>(
            OrganizationDestinations.UserManagement.UserDualPane.id
        ) {
            userListActions(isTablet)
            userOverviewActions()
        }
    } else {
        fragment<OrganizationUserListFragment>(
            OrganizationDestinations.UserManagement.UserList.id(isTablet)
        ) {
            userListActions(isTablet)
        }

        // Phone only: the overview is its own destination, reached by the list's toUserOverview
        // action, and it alone holds the overview actions.
        fragment<UserOverviewFragment>(
            OrganizationDestinations.UserManagement.UserOverview.id(isTablet)
        ) {
            userOverviewActions()
        }
    }

    fragment<OrganizationAccountListFragment>(
        OrganizationDestinations.UserManagement.AccountList.id
    ) {
        // The account list leads on to the entitlement list through toAccountEntitlements.
        defaultAction(
            OrganizationDestinations.UserManagement.AccountList.toAccountEntitlements,
            OrganizationDestinations.UserManagement.EntitlementList.id
        )
    }

    fragment<EntitlementsListFragment>(
        OrganizationDestinations.UserManagement.EntitlementList.id
    ) {
        defaultAction(
            OrganizationDestinations.UserManagement.EntitlementList.toEntitlementGroupDetails,
            OrganizationDestinations.UserManagement.EntitlementGroupDetails.id
        )
    }

    // Registered as a dialog destination with no actions, so it ends this flow; in this graph it
    // is reached only via toEntitlementGroupDetails from the entitlement list.
    dialog<EntitlementGroupDetailsFragment>(
        OrganizationDestinations.UserManagement.EntitlementGroupDetails.id
    ) { }
}

// region Navigation blocks defined as functions to enable use in tablet dual pane and phone wizard screens

private fun FragmentNavigatorDestinationBuilder.userListActions(isTablet: Boolean) {
    // The target id is computed from isTablet the same way as the phone overview fragment's id, so
    // on phones this action lands on the fragment declared above.
    defaultAction(
        OrganizationDestinations.UserManagement.UserList.toUserOverview,
        OrganizationDestinations.UserManagement.UserOverview.id(isTablet)
    )
}

private fun FragmentNavigatorDestinationBuilder.userOverviewActions() {
    // Both overview actions lead out of the user screens, one to the account list and one to the
    // entitlement list.
    defaultAction(
        OrganizationDestinations.UserManagement.UserOverview.toAccountList,
        OrganizationDestinations.UserManagement.AccountList.id
    )
    defaultAction(
        OrganizationDestinations.UserManagement.UserOverview.toEntitlements,
        OrganizationDestinations.UserManagement.EntitlementList.id
    )
}

// endregion
