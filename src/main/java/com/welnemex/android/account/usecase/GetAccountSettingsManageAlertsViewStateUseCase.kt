/*
 * Builds the manage-alerts state for an account's settings screen. It loads the account and the
 * primary institution, checks both, then maps the alerts lookup to a view state whose label
 * reflects what was found.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.presentation.settings.AccountSettingsManageAlertsViewState
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountResult
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetAccountSettingsManageAlertsViewStateUseCase(
    private val getAccountUseCase: GetAccountUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
) {

    suspend fun run(accountId: AccountId): AccountSettingsManageAlertsViewState? {
        val account = getAccountUseCase.run(accountId)
        val institution = requirePrimaryInstitutionUseCase.run()
        // Null is returned when the account is missing, belongs to an institution other than the
        // primary one, or that institution has alerts disabled.
        if (account == null || account.institution.id != institution.id || !institution.abilities.alertsEnabled) return null
        return when (val result = getAllAlertsForAccountUseCase.run(accountId)) {
            is GetAllAlertsForAccountResult.Success -> if (result.available.isNotEmpty()) {
                // When alerts are available the first flag is true and the label counts the
                // configured ones; for example, three configured alerts give active_alerts
                // formatted with 3.
                AccountSettingsManageAlertsViewState(
                    true,
                    false,
                    StringProvider.stringProviderForResource(
                        R.string.active_alerts,
                        result.configured.size
                    )
                )
            } else {
                // With no available alerts the first flag is false and the label reads as not
                // available.
                AccountSettingsManageAlertsViewState(
                    false,
                    false,
                    StringProvider.stringProviderForResource(R.string.not_available_with_parenthesis)
                )
            }

            is GetAllAlertsForAccountResult.Error -> {
                // If the alerts lookup fails, the first flag stays true and the label falls back
                // to the generic edit string.
                AccountSettingsManageAlertsViewState(
                    true,
                    false,
                    StringProvider.stringProviderForResource(R.string.edit),
                )
            }
        }
    }
}
