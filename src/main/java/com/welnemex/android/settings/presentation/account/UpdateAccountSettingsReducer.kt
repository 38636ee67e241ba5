/*
 * Builds a state reducer that applies the given update function to the account whose id matches
 * and leaves the other accounts unchanged. A null account list stays null, and if ids are
 * duplicated, every matching entry is updated.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.AccountSettings

class UpdateAccountSettingsReducer(
    private val accountId: AccountId,
    private val update: (AccountSettings) -> AccountSettings,
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(state: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        state.copy(
            accountSettings = state.accountSettings?.map { settings ->
                if (settings.accountId == accountId) update(settings) else settings
            },
        )
}
