/*
 * Wraps a loaded map of alert states as a state reducer.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId

internal class AlertStatesUpdate(
    private val result: Map<AccountId, AccountAlertState>
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    /**
     * The map replaces accountAlertManagementStates wholesale, so an account absent from it loses
     * any earlier entry.
     */
    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(accountAlertManagementStates = result)
}
