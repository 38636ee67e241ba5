/*
 * Reducer that sets showLoadingLink back to false, reversing OverdraftProtectionLinkClicked.
 */
package com.welnemex.android.settings.presentation.account

internal object OverdraftProtectionLinkDismissed: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(s: InstitutionAccountSettingsViewState) =
        s.copy(showLoadingLink = false)
}
