/*
 * Reducer that marks the overdraft protection link as loading by setting showLoadingLink.
 */
package com.welnemex.android.settings.presentation.account

internal object OverdraftProtectionLinkClicked: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
  override fun invoke(s: InstitutionAccountSettingsViewState) =
    s.copy(showLoadingLink = true)
}
