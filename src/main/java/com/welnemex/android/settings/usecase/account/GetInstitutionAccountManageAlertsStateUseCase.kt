/*
 * Builds a map from each locally stored account of one institution to the alert state shown on its
 * manage-alerts row. The primary institution is fetched first, and its id and alerts ability
 * decide the path. If either check fails, no alert lookups happen and every account gets Hidden.
 * Otherwise the alert use case runs once per account, in turn, and its result picks the state.
 */
package com.welnemex.android.settings.usecase.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountResult
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.settings.presentation.account.AccountAlertState

class GetInstitutionAccountManageAlertsStateUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
) {
    suspend fun run(institutionId: InstitutionId): Map<AccountId, AccountAlertState> {
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        val institutionAccounts =
            accountLocalDataSource.getInstitutionAccounts(institutionId = institutionId)

        // Example: the primary institution is A and the request is for B, so every account of B
        // maps to Hidden. An institution with no accounts gives an empty map on either path.
        if (primaryInstitution.id != institutionId || !primaryInstitution.abilities.alertsEnabled) {
            return institutionAccounts.associate { it.id to AccountAlertState.Hidden }
        }
        return institutionAccounts.associate { account ->
            when (val alertsForAccountResult = getAllAlertsForAccountUseCase.run(account.id)) {
                is GetAllAlertsForAccountResult.Success -> {
                    account.id to
                        if (alertsForAccountResult.available.isNotEmpty()) {
                            // The choice tests the available alerts, but the count comes from the
                            // configured ones. So an account with available alerts and none
                            // configured gets ActiveAlerts with a count of 0.
                            AccountAlertState.ActiveAlerts(count = alertsForAccountResult.configured.size)
                        } else {
                            AccountAlertState.NotAvailable
                        }
                }
                // A failed lookup affects only that account, which gets Edit, and the rest of the
                // map is still built.
                GetAllAlertsForAccountResult.Error -> account.id to AccountAlertState.Edit
            }
        }
    }
}
