/*
 * Loads account settings for the view model's institution by running its settings use case with
 * the institution id. The result can be null.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase

class FetchAccountSettingsResult(
    private val viewModel: InstitutionAccountSettingsViewModel,
) {

    suspend fun invoke(): GetInstitutionAccountsSettingsUseCase.Result? {
        return viewModel.accountSettingsUseCase.run(viewModel.institutionId)
    }
}
