package com.welnemex.android.settings.presentation.account

/**
 * Clears the dialog flag that the link click raised.
 */
private object OverdraftProtectionLinkDismissed: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(s: InstitutionAccountSettingsViewState) =
        s.copy(showOverdraftProtectionDialog = false)
}
