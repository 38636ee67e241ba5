/*
 * Immutable snapshot of the settings screen: loading and profile flags, the rows to render, and
 * multi-user data, where the user entry and switch state may be null.
 */
package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.user.persistence.UserManager

data class SettingsListViewState(
  val isLoading: Boolean,
  val userProfileRequired: Boolean,
  val renderableListItems: List<RenderableSettingsListItem>,
  val userEntry: UserManager.UserEntry?,
  val hasMultipleUsers: Boolean,
  val switchUserSettingsState: SwitchUserSettingsState?
)
