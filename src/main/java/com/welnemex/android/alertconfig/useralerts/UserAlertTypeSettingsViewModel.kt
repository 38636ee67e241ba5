/*
 * Drives the settings screen for one user alert. It loads the alert and the current user's contact
 * info into a single view state, records the user's channel toggle changes there, and saves the
 * chosen channels. All state lives in one NonNullMutableLiveData that starts as Loading and
 * becomes Content or Error once requestAlertSettings finishes. Toggle, saving and dialog changes
 * apply only while the state is Content. A successful save replaces the state with Finished, and a
 * failed save keeps Content and adds an error dialog.
 */
package com.welnemex.android.alertconfig.useralerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.repository.UpdateUserAlertConfigResult
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertResult
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.StringUtil
import kotlinx.coroutines.launch

class UserAlertTypeSettingsViewModel(
    private val getUserAlertUseCase: GetUserAlertUseCase,
    private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
    private val updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase
) : ViewModel() {

    /**
     * Holds the three use cases so the screen can obtain this view model through a
     * ViewModelProvider.Factory instead of constructing it directly.
     */
    class Factory(
        private val getUserAlertUseCase: GetUserAlertUseCase,
        private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        private val updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            UserAlertTypeSettingsViewModel(
                getUserAlertUseCase,
                getCurrentUserContactInfoUseCase,
                updateUserAlertConfigUseCase
            )
        }
    }

    val alertConfigViewState: NonNullMutableLiveData<UserAlertTypeSettingsViewState> =
        NonNullMutableLiveData(UserAlertTypeSettingsViewState.Loading)

    fun requestAlertSettings(alertId: String) {
        viewModelScope.launch {
            val alertResult = getUserAlertUseCase.getAlert(alertId)
            // Both calls run one after the other, and contact info is fetched even when the alert
            // lookup fails.
            val contactInfo = getCurrentUserContactInfoUseCase.getContactInfo()

            val viewState = when (alertResult) {
                is GetUserAlertResult.Success -> {
                    // Each channel's toggle is enabled from overridable and checked from enabled,
                    // so an email setting with overridable false and enabled true shows a checked
                    // toggle the user cannot change.
                    UserAlertTypeSettingsViewState.Content(
                        name = alertResult.alert.name,
                        description = alertResult.alert.description,
                        emailChannelToggleEnabled = alertResult.alert.alertType.channelSettings.email.overridable,
                        emailChannelToggleChecked = alertResult.alert.alertType.channelSettings.email.enabled,
                        smsChannelToggleEnabled = alertResult.alert.alertType.channelSettings.sms.overridable,
                        smsChannelToggleChecked = alertResult.alert.alertType.channelSettings.sms.enabled,
                        pushChannelToggleEnabled = alertResult.alert.alertType.channelSettings.push.overridable,
                        pushChannelToggleChecked = alertResult.alert.alertType.channelSettings.push.enabled,
                        email = contactInfo.email,
                        phoneNumber = (contactInfo.phoneNumber)?.let {
                            // Only a non-null number is formatted, and a missing number stays null
                            // in the state.
                            StringUtil.formatUSPhoneNumber(it)
                        },
                        saving = false
                    )
                }
                GetUserAlertResult.Failure -> {
                    UserAlertTypeSettingsViewState.Error
                }
            }


            // The state is written once, after both calls, so the screen stays in Loading until
            // both return.
            alertConfigViewState.value = viewState
        }
    }

    /**
     * Applies the given transform only to Content. Loading, Error and Finished pass through
     * unchanged, so any toggle, save or dialog event that arrives before a successful load is
     * dropped.
     */
    private fun updateContent(f: (UserAlertTypeSettingsViewState.Content) -> UserAlertTypeSettingsViewState.Content) {
        alertConfigViewState.update {
            when (it) {
                is UserAlertTypeSettingsViewState.Content -> f(it)
                else -> it
            }
        }
    }

    /**
     * Only records the checked value in the view state and saves nothing. Saving happens in
     * update, which takes the channel values as arguments rather than reading them from this
     * state.
     */
    fun onUpdateEmailChannelToggle(checked: Boolean) {
        updateContent { it.copy(emailChannelToggleChecked = checked) }
    }

    fun onUpdateSmsChannelToggle(checked: Boolean) {
        updateContent { it.copy(smsChannelToggleChecked = checked) }
    }

    fun onUpdatePushChannelToggle(checked: Boolean) {
        updateContent { it.copy(pushChannelToggleChecked = checked) }
    }

    fun update(
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean
    ) {
        viewModelScope.launch {

            // Marks the state as saving before the suspending call so the screen can reflect the
            // request in progress.
            updateContent {
                it.copy(saving = true)
            }

            val result = updateUserAlertConfigUseCase.updateUserAlertConfig(
                alertType = alertType,
                emailEnabled = emailEnabled,
                pushEnabled = pushEnabled,
                smsEnabled = smsEnabled
            )

            // Cleared before branching so a failed save leaves saving false, while on success the
            // state is replaced anyway.
            updateContent { it.copy(saving = false) }

            when (result) {
                is UpdateUserAlertConfigResult.Success -> alertConfigViewState.update { UserAlertTypeSettingsViewState.Finished }
                UpdateUserAlertConfigResult.Failure -> {
                    // The dialog is added on top of the existing Content, so the user's toggle
                    // choices survive and a retry is possible.
                    updateContent {
                        it.copy(
                            dialog = ConfirmationDialogViewState(
                                title = R.string.oops.asStringProvider(),
                                message = R.string.something_went_wrong_on_our_end_please_try_again.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
            }
        }
    }

    fun closeDialog() {
        // Removing the dialog only works while the state is still Content.
        updateContent { it.copy(dialog = null) }
    }
}
