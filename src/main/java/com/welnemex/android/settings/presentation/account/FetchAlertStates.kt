/*
 * Loads the per-account alert states for the view model's institution by running its alert
 * management use case.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId

class FetchAlertStates(
    private val viewModel: InstitutionAccountSettingsViewModel,
) {

    suspend fun invoke(): Map<AccountId, AccountAlertState> {
        return viewModel.alertManagementUseCase.run(viewModel.institutionId)
    }
}
