/*
 * Holds the states of one alert type's settings screen: singletons for loading, error and
 * finished, plus Content with everything the screen renders.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class AccountAlertTypeSettingsViewState {
    object Loading : AccountAlertTypeSettingsViewState()
    object Error : AccountAlertTypeSettingsViewState()
    object Finished : AccountAlertTypeSettingsViewState()
    /**
     * Email, SMS and push each carry separate enabled and checked flags; email, phoneNumber and
     * dialog may be null, and dialog defaults to null.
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
        val dialog: ConfirmationDialogViewState? = null,
    ) : AccountAlertTypeSettingsViewState()
}
