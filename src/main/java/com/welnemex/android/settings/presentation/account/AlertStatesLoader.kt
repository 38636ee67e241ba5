/*
 * Fetches per-account alert states, keyed by AccountId, by running the view model's
 * alertManagementUseCase for its institutionId.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId

internal class AlertStatesLoader(
    private val viewModel: InstitutionAccountSettingsViewModel
) {
    suspend fun load(): Map<AccountId, AccountAlertState> =
        viewModel.alertManagementUseCase.run(viewModel.institutionId)
}
