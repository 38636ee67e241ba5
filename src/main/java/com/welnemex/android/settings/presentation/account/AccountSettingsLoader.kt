/*
 * Fetches account settings by running the view model's accountSettingsUseCase for its
 * institutionId and returns the nullable result unchanged.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase

internal class AccountSettingsLoader(
    private val viewModel: InstitutionAccountSettingsViewModel
) {
    suspend fun load(): GetInstitutionAccountsSettingsUseCase.Result? =
        viewModel.accountSettingsUseCase.run(viewModel.institutionId)
}
