/*
 * Merges a fetched account-settings result into the view state, acting as a function from the old
 * state to the new one. Each account already in the state is looked up by accountId in the result.
 * On a match, its name and documents status are taken from the fetched entry. A null account list
 * stays null, and accounts that appear only in the result are not added.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase

class ApplyAccountSettingsResult(
    private val result: GetInstitutionAccountsSettingsUseCase.Result,
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(applyUpdate: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        applyUpdate.copy(
            accountSettings = applyUpdate.accountSettings?.map { settings ->
                // Accounts missing from the fetched result keep their current values.
                val updateSettings: AccountSettings? =
                    result.accountSettings.firstOrNull { it.accountId == settings.accountId }
                // Only the name and documents status are replaced; all other fields of the current
                // entry are kept. If the result holds duplicate ids, the first match wins.
                settings.copy(
                    accountName = updateSettings?.accountName ?: settings.accountName,
                    documentsStatus = updateSettings?.documentsStatus
                        ?: settings.documentsStatus,
                )
            },
        )
}
