/*
 * Registers the alert configuration screens in a navigation graph. Account alert categories lead
 * to an account alerts list, which leads to a per-type settings dialog; a separate user alerts
 * list leads to its own settings dialog. Both account list screens can also jump to the legacy
 * alerts and protections destination from the alert module. Every action goes through the shared
 * defaultAction helper with an action id and a target id.
 */
package com.welnemex.android.alertconfig.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment

import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertsListFragment
import com.welnemex.android.alertconfig.view.AccountAlertCategoriesListFragment
import com.welnemex.android.alertconfig.view.AccountAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.view.AccountAlertsListFragment
import com.welnemex.android.common.ui.navigation.defaultAction

fun NavGraphBuilder.alertConfigNavigation() {
    fragment<AccountAlertCategoriesListFragment>(AlertConfigDestinations.AccountAlertCategoriesList.id) {
        defaultAction(
            AlertConfigDestinations.AccountAlertCategoriesList.toAccountAlertsList,
            AlertConfigDestinations.AccountAlertsList.id
        )
        defaultAction(
            AlertConfigDestinations.AccountAlertCategoriesList.toLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.id
        )
        // Targets the same destination as toLegacyAlerts, but it is the only action with an extra
        // argument, the categories list's own id paired with true, so defaultAction can treat the
        // two differently.
        defaultAction(
            AlertConfigDestinations.AccountAlertCategoriesList.skipToLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.id,
            AlertConfigDestinations.AccountAlertCategoriesList.id to true
        )
    }

    fragment<AccountAlertsListFragment>(AlertConfigDestinations.AccountAlertsList.id) {
        defaultAction(
            AlertConfigDestinations.AccountAlertsList.toAlertTypeSettings,
            AlertConfigDestinations.AccountAlertTypeSettings.id
        )
        defaultAction(
            AlertConfigDestinations.AccountAlertsList.toLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.id
        )
    }

    // Registered as a dialog destination, so the settings screen appears over the alerts list
    // instead of replacing it.
    dialog<AccountAlertTypeSettingsFragment>(AlertConfigDestinations.AccountAlertTypeSettings.id)

    fragment<UserAlertsListFragment>(AlertConfigDestinations.UserAlertsList.id) {
        defaultAction(
            AlertConfigDestinations.UserAlertsList.toAlertTypeSettings,
            AlertConfigDestinations.UserAlertTypeSettings.id
        )
    }

    dialog<UserAlertTypeSettingsFragment>(AlertConfigDestinations.UserAlertTypeSettings.id)
}
