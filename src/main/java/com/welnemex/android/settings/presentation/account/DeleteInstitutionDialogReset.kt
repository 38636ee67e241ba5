/*
 * Reducer that lowers the delete progress flag.
 */
package com.welnemex.android.settings.presentation.account

/**
 * Clears showDeleteInstitutionProgress only; deleteInstitutionDialog is left in place.
 */
private object DeleteInstitutionDialogReset :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    /**
     * Because it copies the passed state, every other field in that state carries through
     * unchanged.
     */
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(showDeleteInstitutionProgress = false)
}
