/*
 * Defines the states of the settings screen for one user alert type: Loading, Error and Finished
 * carry no data, while Content holds the name, the description, toggle flags for email, SMS and
 * push, the email and phone contact, a saving flag and an optional confirmation dialog.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class UserAlertTypeSettingsViewState {
  object Loading : UserAlertTypeSettingsViewState()
  object Error : UserAlertTypeSettingsViewState()
  /**
   * Each channel has separate enabled and checked flags, so a toggle can be checked yet disabled.
   */
  data class Content(
      val name: String,
      val description: String,
      val emailChannelToggleEnabled: Boolean,
      val emailChannelToggleChecked: Boolean,
      val smsChannelToggleEnabled: Boolean,
      val smsChannelToggleChecked: Boolean,
      val pushChannelToggleEnabled: Boolean,
      val pushChannelToggleChecked: Boolean,
      val email: String?,
      val phoneNumber: String?,
      val saving: Boolean,
      val dialog: ConfirmationDialogViewState? = null
  ) : UserAlertTypeSettingsViewState()

  object Finished : UserAlertTypeSettingsViewState()
}
