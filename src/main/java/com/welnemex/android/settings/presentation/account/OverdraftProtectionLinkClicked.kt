package com.welnemex.android.settings.presentation.account

/**
 * Only raises the dialog flag; every other view state field is kept.
 */
private object OverdraftProtectionLinkClicked: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
  override fun invoke(s: InstitutionAccountSettingsViewState) =
    s.copy(showOverdraftProtectionDialog = true)
}
