/*
 * Loads one account alert's channel settings and the current user's contact details into a single
 * observable view state, lets the screen flip channel toggles locally, and submits the chosen
 * channels. The state moves from Loading to Content or Error after requestAlertSettings, and from
 * Content to Finished after a successful save. Toggle edits, the saving flag and the error dialog
 * all go through updateContent, so they only take effect once Content is showing. The Factory
 * builds the view model from the same three use cases.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.usecase.GetAccountAlertResult
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigResult
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.StringUtil
import kotlinx.coroutines.launch

class AccountAlertTypeSettingsViewModel(
    private val getAccountAlertUseCase: GetAccountAlertUseCase,
    private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
    private val updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
) : ViewModel() {

    /**
     * Starts as Loading. requestAlertSettings does not set Loading again when it is called a
     * second time.
     */
    val alertConfigViewState: NonNullMutableLiveData<AccountAlertTypeSettingsViewState> =
        NonNullMutableLiveData(AccountAlertTypeSettingsViewState.Loading)

    fun requestAlertSettings(accountId: AccountId, alertId: String) {
        viewModelScope.launch {
            // The two lookups run one after the other. Contact info is fetched even when the alert
            // lookup fails, although Error does not use it.
            val alertResult = getAccountAlertUseCase.getAlert(accountId, alertId)

            val contactInfo = getCurrentUserContactInfoUseCase.getContactInfo()

            alertConfigViewState.value = when (alertResult) {
                is GetAccountAlertResult.Success -> AccountAlertTypeSettingsViewState.Content(
                    name = alertResult.alert.name,
                    description = alertResult.alert.description,
                    emailChannelToggleEnabled = alertResult.alert.alertType.channelSettings.email.overridable,
                    emailChannelToggleChecked = alertResult.alert.alertType.channelSettings.email.enabled,
                    smsChannelToggleEnabled = alertResult.alert.alertType.channelSettings.sms.overridable,
                    smsChannelToggleChecked = alertResult.alert.alertType.channelSettings.sms.enabled,
                    pushChannelToggleEnabled = alertResult.alert.alertType.channelSettings.push.overridable,
                    pushChannelToggleChecked = alertResult.alert.alertType.channelSettings.push.enabled,
                    email = contactInfo.email,
                    phoneNumber = contactInfo.phoneNumber?.let { StringUtil.formatUSPhoneNumber(it) },
                    saving = false,
                )
                GetAccountAlertResult.Failure -> AccountAlertTypeSettingsViewState.Error
            }
        }
    }

    /**
     * Applies f only to Content. Loading, Error and Finished are returned unchanged, so
     * onUpdateSmsChannelToggle(true) during Loading has no effect.
     */
    private fun updateContent(
        f: (AccountAlertTypeSettingsViewState.Content) -> AccountAlertTypeSettingsViewState.Content,
    ) =
        alertConfigViewState.update {
            if (it is AccountAlertTypeSettingsViewState.Content) {
                f(it)
            } else {
                it
            }
        }

    fun onUpdateEmailChannelToggle(checked: Boolean) =
        updateContent { it.copy(emailChannelToggleChecked = checked) }

    fun onUpdateSmsChannelToggle(checked: Boolean) =
        updateContent { it.copy(smsChannelToggleChecked = checked) }

    fun onUpdatePushChannelToggle(checked: Boolean) =
        updateContent { it.copy(pushChannelToggleChecked = checked) }

    /**
     * Channel values come from the caller, not from the toggles held in state.
     */
    fun update(
        accountId: AccountId,
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ) {
        viewModelScope.launch {

            updateContent { it.copy(saving = true) }

            val result = updateAccountAlertConfigUseCase.updateAccountAlertConfig(
                accountId = accountId,
                alertType = alertType,
                emailEnabled = emailEnabled,
                pushEnabled = pushEnabled,
                smsEnabled = smsEnabled
            )

            updateContent { it.copy(saving = false) }

            when (result) {
                // On failure the screen stays on Content and gains an error dialog, which
                // closeDialog removes.
                UpdateAccountAlertConfigResult.Failure ->
                    updateContent {
                        it.copy(
                            dialog = ConfirmationDialogViewState(
                                title = R.string.oops.asStringProvider(),
                                message = R.string.something_went_wrong_on_our_end_please_try_again.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                is UpdateAccountAlertConfigResult.Success ->
                    alertConfigViewState.update {
                        AccountAlertTypeSettingsViewState.Finished
                    }
            }
        }
    }

    fun closeDialog() {
        updateContent { it.copy(dialog = null) }
    }

    class Factory(
        private val getAccountAlertUseCase: GetAccountAlertUseCase,
        private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        private val updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
    ) {
        /**
         * Each call to create returns a new provider factory, and that factory builds the view
         * model from the use cases held here.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AccountAlertTypeSettingsViewModel(
                getAccountAlertUseCase = getAccountAlertUseCase,
                getCurrentUserContactInfoUseCase = getCurrentUserContactInfoUseCase,
                updateAccountAlertConfigUseCase = updateAccountAlertConfigUseCase
            )
        }
    }
}
