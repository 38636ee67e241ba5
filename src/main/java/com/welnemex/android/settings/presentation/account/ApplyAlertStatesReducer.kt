/*
 * Replaces the whole alert-state map in the view state with the given map, without merging, so any
 * account missing from it loses its previous entry.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId

class ApplyAlertStatesReducer(
    private val result: Map<AccountId, AccountAlertState>,
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState = it.copy(accountAlertManagementStates = result)
}
