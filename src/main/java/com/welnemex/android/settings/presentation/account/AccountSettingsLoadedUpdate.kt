/*
 * Wraps a loaded GetInstitutionAccountsSettingsUseCase result as a state reducer that copies its
 * account settings and institution-level settings into the view state.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase

internal class AccountSettingsLoadedUpdate(
    private val result: GetInstitutionAccountsSettingsUseCase.Result
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    /**
     * Only those two fields change; every other field keeps the value it had in the incoming
     * state.
     */
    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(
            accountSettings = result.accountSettings,
            institutionLevelAccountSettings = result.institutionLevelAccountSettings
        )
}
