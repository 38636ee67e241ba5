/*
 * Backs a settings list screen by turning the state from ObserveSettingsListViewStateUseCase into
 * viewState and turning taps on list items into navigation, tablet detail-pane events or one-shot
 * UI events. Emissions from the observe use case replace viewState wholesale, but the switch-user
 * state set here on a Remove Profile tap is kept. Dialogs live in dialogState as a type tag paired
 * with a ConfirmationDialogViewState. onDialogClicked uses that tag and the saved switch-user
 * state to choose between sign-out, add-user and switch-user events, then clears the dialog. A
 * neutral button only does something after a Remove Profile tap, because that tap stores the state
 * it reads. Factory wraps construction for ViewModelProvider.
 */
package com.welnemex.android.settings.presentation.settingslist

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCaseResult
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.R
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase
import com.welnemex.android.settings.view.SettingsDualPaneDetail
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatchers are used twice: by the state observation in init, and to run the feedback lookup
 * on the IO dispatcher.
 */
class SettingsListViewModel(
    private val observingSettingsUseCase: ObserveSettingsListViewStateUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val darkModeSettingManager: DarkModeSettingManager,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * The state is non-null, so the click handlers can read fields such as userProfileRequired
     * without null checks. Before the first emission these constructor defaults are what those
     * reads see.
     */
    val viewState = NonNullMutableLiveData(
        SettingsListViewState(true, false, emptyList(), null, false, null)
    )

    /**
     * The initial state has the link progress flag off and no dialog. The dialog field pairs a
     * Type tag with its view state, so button handling can be routed without inspecting the
     * dialog's contents.
     */
    val dialogState = NonNullMutableLiveData(
        SettingsListDialogState(false, null)
    )

    /**
     * Phones move between screens through navigation. Tablets keep the list on screen and get the
     * matching pane through showDualPaneDetail.
     */
    val navigation = NavigationLiveEvent()
    val showDualPaneDetail = SingleLiveEvent<SettingsDualPaneDetail>()

    /**
     * Only onDialogClicked fires these three events, after a button in the Remove Profile dialog.
     */
    val signOut = SingleLiveEvent<Unit>()
    val switchUser = SingleLiveEvent<Unit>()
    val addUser = SingleLiveEvent<Unit>()
    /**
     * Fires only when the feedback use case asks for email, carrying its diagnostic report.
     */
    val launchSendFeedback = SingleLiveEvent<DiagnosticReport>()
    val launchNotificationChannelSettingsIntent = SingleLiveEvent<Unit>()

    /**
     * Fires for the DeveloperOptions item on every device type.
     */
    val openDevOptions = SingleLiveEvent<Unit>()

    init {
        // Each emission replaces the whole view state, except fields this class sets itself,
        // such as switchUserSettingsState.
        observeWithViewModel(
            observingSettingsUseCase.observe(),
            this,
            dispatchers
        ) { state ->
            viewState.update { state.copy(switchUserSettingsState = it.switchUserSettingsState) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A TextBanking tap passes this use case a callback that writes to dialogState and
        // navigation. Clearing it here ties its work to this ViewModel's lifetime.
        getInstitutionLinkUrlUseCase.clear()
    }

    /**
     * The when is the expression body, so it must cover every SettingsListItemType. A new subtype
     * will not compile until it gets a branch here, even an empty one like DarkMode's.
     */
    fun onSettingsListItemClicked(item: SettingsListItemType, isTablet: Boolean) = when (item) {
        // Notifications
        is SettingsListItemType.Notifications -> {
            // From API 26 the tap goes to the system channel settings on phones and tablets alike.
            // The isTablet split applies only below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O+ uses the system notification channel settings
                launchNotificationChannelSettingsIntent.call()
            } else {
                // Tablets show the detail pane, phones navigate to the screen
                if (isTablet) {
                    showDualPaneDetail.value = SettingsDualPaneDetail.Notifications
                } else {
                    navigation.navigate(
                        SettingsDestinations.SettingsList.toNotifications,
                        SettingsDestinations.NotificationSettings.Args
                    )
                }
            }
        }

        // Security List
        is SettingsListItemType.Security -> {
            // Tablets show the detail pane, phones navigate to the screen
            if (isTablet) {
                showDualPaneDetail.value = SettingsDualPaneDetail.Security
            } else {
                navigation.navigate(
                    SettingsDestinations.SettingsList.toSecurity,
                    SettingsDestinations.Security.Args
                )
            }
        }

        // User Alerts List
        SettingsListItemType.UserAlerts -> navigation.navigate(
            SettingsDestinations.SettingsList.toUserAlerts,
            AlertConfigDestinations.UserAlertsList.Args
        )

        // Travel Notice List
        is SettingsListItemType.TravelNotices -> navigation.navigate(
            SettingsDestinations.SettingsList.toTravelNotices,
            TravelNoticesDestinations.TravelNotices.Args
        )

        is SettingsListItemType.OrganizationUsers -> navigation.navigate(
            SettingsDestinations.SettingsList.toOrganizationUserManagement,
            OrganizationDestinations.UserManagement.Args(item.organizationId)
        )

        // Account List
        is SettingsListItemType.InstitutionRow -> {
            // Tablets show the detail pane, phones navigate to the screen
            if (isTablet) {
                // The tablet pane takes the institution's id object. The phone route takes
                // item.institution.id.id, the inner value of that id.
                showDualPaneDetail.value =
                    SettingsDualPaneDetail.InstitutionAccountSettings(item.institution.id)
            } else {
                navigation.navigate(
                    SettingsDestinations.SettingsList.toInstitutionAccountSettings,
                    SettingsDestinations.InstitutionAccountSettings.Args(item.institution.id.id)
                )
            }
        }

        // External Transfer Account List
        is SettingsListItemType.ExternalTransferAccounts -> {
            navigation.navigate(
                SettingsDestinations.SettingsList.toExternalTransfers,
                ExternalTransferAccountDestinations.ExternalTransferAccountList.Args
            )
        }

        // Add Account
        is SettingsListItemType.AddAccount -> {
            navigation.navigate(
                SettingsDestinations.SettingsList.toAddAccount,
                AccountDestinations.AccountProcessContainer.Args(
                    AccountProcessContainerProcessType.ADD_CONNECTION
                )
            )
        }

        // User Agreement List
        is SettingsListItemType.UserAgreements -> {
            // With a single agreement the list screen is skipped and the EULA opens directly.
            if (item.hasMultipleAgreements) {
                navigation.navigate(
                    SettingsDestinations.SettingsList.toUserAgreementList,
                    SettingsDestinations.UserAgreementList.Args
                )
            } else {
                navigation.navigate(
                    SettingsDestinations.SettingsList.toEula,
                    SettingsDestinations.UserAgreement.Args(UserAgreementType.Eula)
                )
            }
        }

        is SettingsListItemType.DeveloperOptions -> {
            openDevOptions.call()
        }

        is SettingsListItemType.VersionInfo -> {
            if (isTablet) {
                showDualPaneDetail.value = SettingsDualPaneDetail.VersionInfo
            } else {
                navigation.navigate(
                    SettingsDestinations.SettingsList.toVersionInfo,
                    SettingsDestinations.VersionInfoList.Args
                )
            }
        }

        SettingsListItemType.UserProfile -> {
            if (isTablet) {
                // The current viewState decides which profile opens: true gives the Agg profile
                // and false the Core one, on both layouts.
                showDualPaneDetail.value = when (viewState.value.userProfileRequired) {
                    true -> SettingsDualPaneDetail.AggUserProfile
                    false -> SettingsDualPaneDetail.CoreUserProfile
                }
            } else {
                when (viewState.value.userProfileRequired) {
                    true -> {
                        navigation.navigate(
                            SettingsDestinations.SettingsList.toAggUserProfile,
                            SettingsDestinations.AggUserProfile.Args
                        )
                    }

                    false -> {
                        navigation.navigate(
                            SettingsDestinations.SettingsList.toCoreUserProfile,
                            SettingsDestinations.CoreUserProfile.Args
                        )
                    }
                }
            }
        }

        is SettingsListItemType.RemoveProfile -> {
            // The state is saved before the dialog is shown, because the NEUTRAL handler in
            // onDialogClicked reads it from viewState later. The init observer copies it into each
            // new emission, so it survives updates.
            viewState.update {
                it.copy(
                    switchUserSettingsState = item.switchUserSettingsState
                )
            }
            // DISABLED gets only Remove and Cancel. SINGLE_USER adds a neutral Add Profile button
            // and MULTI_USER adds Switch Profile. Each of the last two joins the base confirmation
            // message with its extra line through arg_two_newlines_arg.
            val dialog = when (item.switchUserSettingsState) {
                SwitchUserSettingsState.DISABLED -> ConfirmationDialogViewState(
                    title = R.string.remove_profile_question_mark.asStringProvider(),
                    message = R.string.remove_profile_confirmation_message.asStringProvider(),
                    positiveButtonText = R.string.remove.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )

                SwitchUserSettingsState.SINGLE_USER -> ConfirmationDialogViewState(
                    title = R.string.remove_profile_question_mark.asStringProvider(),
                    message = R.string.arg_two_newlines_arg.asStringProvider(
                        R.string.remove_profile_confirmation_message.asStringProvider(),
                        R.string.remove_profile_add_profile_message.asStringProvider(),
                    ),
                    positiveButtonText = R.string.remove_profile.asStringProvider(),
                    neutralButtonText = R.string.add_profile.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )

                SwitchUserSettingsState.MULTI_USER -> ConfirmationDialogViewState(
                    title = R.string.remove_profile_question_mark.asStringProvider(),
                    message = R.string.arg_two_newlines_arg.asStringProvider(
                        R.string.remove_profile_confirmation_message.asStringProvider(),
                        R.string.remove_profile_switch_profile_message.asStringProvider(),
                    ),
                    positiveButtonText = R.string.remove_profile.asStringProvider(),
                    neutralButtonText = R.string.switch_profile.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )
            }
            // The dialog is tagged REMOVE_PROFILE so onDialogClicked sends its buttons to the
            // sign-out, add-user or switch-user events.
            dialogState.update { it.copy(dialog = SettingsListDialogState.Type.REMOVE_PROFILE to dialog) }
        }

        SettingsListItemType.SendFeedback -> {
            // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is
            // cleared. The use case runs on dispatchers.io, and the result is handled back in the
            // scope's own context.
            viewModelScope.launch {
                // If the use case gives a conversation, the app navigates to that conversation. If
                // it gives an email result, the diagnostic report goes to launchSendFeedback.
                when (val result = withContext(dispatchers.io) {
                    getFeedbackUseCase.run()
                }) {
                    is GetFeedbackUseCase.Result.SendByConversation -> {
                        navigation.navigate(
                            SettingsDestinations.SettingsList.toConversation,
                            MessageDestinations.ConversationDetails.Args(result.conversationId.id)
                        )
                    }

                    is GetFeedbackUseCase.Result.SendByEmail -> {
                        launchSendFeedback.value = result.diagnosticReport
                    }
                }
            }
        }

        is SettingsListItemType.TextBanking -> {
            val link = item.link
            // The progress flag is set before execute. The callback turns it off first, so it
            // clears on both success and failure.
            dialogState.update { it.copy(showInstitutionLinkProgress = true) }
            getInstitutionLinkUrlUseCase.execute(link.id) { result ->
                dialogState.update { it.copy(showInstitutionLinkProgress = false) }

                when (result) {
                    // On failure, any dialog already present is replaced by an error dialog with
                    // only an OK button. onDialogClicked does nothing for this type except dismiss
                    // it.
                    GetInstitutionLinkUrlUseCaseResult.Failure -> {
                        dialogState.update {
                            it.copy(
                                dialog =
                                SettingsListDialogState.Type.INSTITUTION_LINK_ERROR to
                                        ConfirmationDialogViewState(
                                            message = StringProvider.stringProviderForResource(
                                                R.string.oops_something_went_wrong_please_try_again_later
                                            ),
                                            positiveButtonText = StringProvider.stringProviderForResource(
                                                R.string.ok
                                            )
                                        )
                            )
                        }
                    }

                    is GetInstitutionLinkUrlUseCaseResult.Success -> {
                        // On success, the URL returned for the link id opens in a custom tab.
                        navigation.navigate(
                            SettingsDestinations.SettingsList.toCustomTab,
                            CommonDestinations.CustomTab.Args(result.url)
                        )
                    }
                }
            }
        }

        is SettingsListItemType.ToggleableItem.DarkMode -> {
            // handled by onSettingsListItemToggled()
        }
    }

    /**
     * Dark mode is the only toggleable item. The choice is saved through the manager and then
     * applied at once through DarkModeSwitcher.
     */
    fun onSettingsListItemToggled(type: SettingsListItemType.ToggleableItem, toggled: Boolean) {
        when (type) {
            is SettingsListItemType.ToggleableItem.DarkMode -> {
                darkModeSettingManager.setDarkMode(toggled)
                DarkModeSwitcher.refreshDarkMode(toggled)
            }
        }
    }

    fun onDialogDismissed() {
        // Only the dialog is cleared. The link progress flag and the saved switch-user state in
        // viewState stay as they are.
        dialogState.update {
            it.copy(dialog = null)
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // The tag is read before onDialogDismissed runs at the end, which clears it. A click that
        // arrives with no dialog open has a null tag and falls through.
        when (dialogState.value.dialog?.first) {
            SettingsListDialogState.Type.REMOVE_PROFILE -> {
                when (type) {
                    DialogButton.POSITIVE -> signOut.call()
                    DialogButton.NEUTRAL -> {
                        // This reads the state saved when Remove Profile was clicked, not a value
                        // attached to the dialog. Emissions from the observe use case keep this
                        // saved value.
                        when (viewState.value.switchUserSettingsState) {
                            // The state is null if Remove Profile was never tapped. Together with
                            // DISABLED, whose dialog has no neutral button, that case does
                            // nothing.
                            SwitchUserSettingsState.DISABLED, null -> {}
                            SwitchUserSettingsState.SINGLE_USER -> addUser.call()
                            SwitchUserSettingsState.MULTI_USER -> switchUser.call()
                        }
                    }

                    DialogButton.NEGATIVE -> {}
                }
            }

            SettingsListDialogState.Type.INSTITUTION_LINK_ERROR, null -> {}
        }
        // Every button, on every dialog type, ends by dismissing the dialog, after any event has
        // already fired.
        onDialogDismissed()
    }

    /**
     * Holds the ViewModel's dependencies so that each ViewModel built by the returned factory gets
     * these same instances.
     */
    class Factory(
        private val observingSettingsUseCase: ObserveSettingsListViewStateUseCase,
        private val getFeedbackUseCase: GetFeedbackUseCase,
        private val darkModeSettingManager: DarkModeSettingManager,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call returns a new ViewModelProvider.Factory. The ViewModel itself is only
         * constructed when that factory is asked for one.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsListViewModel(
                observingSettingsUseCase = observingSettingsUseCase,
                getFeedbackUseCase = getFeedbackUseCase,
                darkModeSettingManager = darkModeSettingManager,
                getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
                dispatchers = dispatchers,
            )
        }
    }
}
