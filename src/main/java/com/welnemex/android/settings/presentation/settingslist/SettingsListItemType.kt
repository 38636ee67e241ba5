/*
 * Defines the closed set of row kinds a settings list can show. Rows that need no data are
 * singleton objects, while data-class rows carry what they render from: an organization id, an
 * institution, microcopy, a link, whether there are multiple agreements, or the switch-user state.
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionLink

sealed class SettingsListItemType {

  object Notifications: SettingsListItemType()
  object UserProfile: SettingsListItemType()
  object Security: SettingsListItemType()
  object UserAlerts: SettingsListItemType()
  object TravelNotices: SettingsListItemType()
  data class OrganizationUsers(val organizationId: String): SettingsListItemType()
  data class InstitutionRow(val institution: Institution): SettingsListItemType()
  data class AddAccount(val microcopy: StringProvider): SettingsListItemType()
  object ExternalTransferAccounts: SettingsListItemType()
  data class TextBanking(val link: InstitutionLink): SettingsListItemType()
  object SendFeedback: SettingsListItemType()
  data class UserAgreements(val hasMultipleAgreements: Boolean): SettingsListItemType()
  object DeveloperOptions: SettingsListItemType()
  object VersionInfo: SettingsListItemType()
  /**
   * Takes a non-null switch-user state, unlike the nullable field in the view state.
   */
  data class RemoveProfile(
    val switchUserSettingsState: SwitchUserSettingsState
  ): SettingsListItemType()

  /**
   * Groups rows that expose an on/off `toggled` value; DarkMode is its only case.
   */
  sealed class ToggleableItem: SettingsListItemType() {
    abstract val toggled: Boolean
    data class DarkMode(override val toggled: Boolean): ToggleableItem()
  }
}
