/*
 * Combines institution-level settings, account settings and alert-management state for the account
 * settings screen, with each part nullable so it can be absent on its own.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings

data class AccountSettingsViewState(
    val institutionLevelAccountSettings: InstitutionLevelAccountSettings?,
    val accountSettings: AccountSettings?,
    val alertManagement: AccountSettingsManageAlertsViewState?
)
