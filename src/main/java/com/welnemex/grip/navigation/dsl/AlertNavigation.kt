/*
 * Adds two alert fragment destinations with no outgoing actions; AccountAlertsAndProtections is
 * the target of the account details action of the same name.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment

import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.alert.AlertsConfigurationFragment

fun NavGraphBuilder.alertNavigation() {
    fragment<AccountAlertsAndProtectionFragment>(AlertDestinations.AccountAlertsAndProtections.id)
    fragment<AlertsConfigurationFragment>(AlertDestinations.AlertsConfiguration.id)
}
