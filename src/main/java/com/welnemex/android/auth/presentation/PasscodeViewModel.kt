/*
 * Drives a passcode unlock screen. All of its state lives in one nullable LiveData, and each
 * handler copies and replaces that state. It also sends one-shot events for sign-out, biometric
 * prompts and successful authentication. On creation it subscribes to a use case whose results
 * rebuild the state, keeping the typed digits, the user-list visibility and the error banner
 * already on screen. Digits build up to four characters and are then handed to a verification use
 * case, whose result leads to completion, an error banner showing the remaining attempts, or a
 * sign-out event. Dialogs are stored with a type tag so that the positive button can choose the
 * sign-out reason and the user.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.auth.R
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.passcode.usecase.VerifyPasscodeResult
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.utils.observe
import java.util.UUID

/**
 * shouldShowUserSelectionList sets the first showUserList value and, when true, blocks the
 * automatic biometric prompt; shouldAutoPromptNonPinAuth must also be true for that prompt to
 * fire.
 */
internal class PasscodeViewModel(
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    private val shouldShowUserSelectionList: Boolean,
    private val shouldAutoPromptNonPinAuth: Boolean,
    private val observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val passcodeSuccessUseCase: PasscodeSuccessUseCase,
) : ViewModel() {

    /**
     * Starts null, so every copy-based update below does nothing until the init observer assigns
     * the first state.
     */
    val viewState = MutableLiveData<PasscodeViewState?>(null)
    /**
     * Carries the local id of the user to sign out together with the reason.
     */
    val signUserOut = SingleLiveEvent<Pair<UUID, SignOutReason>>()
    val promptToAuthWithBiometric = SingleLiveEvent<Unit>()
    val onAuthenticated = SingleLiveEvent<Unit>()
    /**
     * All three flags start false; syncBiometricState fills the two enablement flags during init,
     * and hasFatalErrorOccurred changes only through onFatalBiometricError.
     */
    val biometricButtonState = NonNullMutableLiveData(
        BiometricButtonState(
            false,
            false,
            false
        )
    )

    /**
     * No method here sets this flag back to false, because syncBiometricState copies only the
     * other two fields.
     */
    fun onFatalBiometricError() = biometricButtonState.update { it.copy(hasFatalErrorOccurred = true) }

    fun syncBiometricState() {
        // If the in-app setting is on but the device has no enrolled biometrics, the setting is
        // turned off first, so the read just below already sees false.
        if (!biometricUtil.hasEnrolledBiometricsOnDevice() && inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()) {
            inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
        }

        biometricButtonState.update {
            it.copy(
                userEnabledBiometricAuthIntoApp = inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp(),
                biometricsEnabledAtDeviceLevel = biometricUtil.hasEnrolledBiometricsOnDevice()
            )
        }
    }

    fun onFingerprintButtonClicked() {
        promptToAuthWithBiometric.call()
    }

    init {
        // Each result rebuilds the whole state and clears the dialog, the fingerprint request and
        // the progress message, so a switching-profile message or an open dialog disappears when a
        // new result arrives.
        observePasscodeViewStateUseCase.observe { result ->
            viewState.value = PasscodeViewState(
                headerText = result.headerText,
                passcode = viewState.value?.passcode ?: "",
                showUserList = viewState.value?.showUserList ?: shouldShowUserSelectionList,
                activeUser = result.activeUser,
                shouldShowUserHeader = result.shouldShowUserHeader,
                userEntries = result.userEntries,
                errorBanner = viewState.value?.errorBanner,
                dialogState = null,
                shouldRequestFingerprintAuth = false,
                progressMessage = null
            )
        }

        val hasEnrolledBiometricsAndHasEnabled =
            biometricUtil.hasEnrolledBiometricsOnDevice() && inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()

        // Prompt for biometric auth right away when it is enabled and no user list is shown.
        if (hasEnrolledBiometricsAndHasEnabled && !shouldShowUserSelectionList && shouldAutoPromptNonPinAuth) {
            promptToAuthWithBiometric.call()
        }
        // Runs after the prompt decision, which reads the device and the setting directly rather
        // than biometricButtonState.
        syncBiometricState()
    }

    override fun onCleared() {
        super.onCleared()
        // Each use case is released here so that no callback writes to this ViewModel's LiveData
        // after it has been cleared.
        observePasscodeViewStateUseCase.clear()
        verifyPasscodeUseCase.clear()
        passcodeSuccessUseCase.clear()
    }

    fun onAuthenticationCompleted(method: UserActivityMethod) {
        // onAuthenticated fires only from the success use case's callback, after it has run with
        // the given method.
        passcodeSuccessUseCase.execute(method) {
            onAuthenticated.call()
        }
    }

    /**
     * Handle number clicks, if we have a complete passcode,
     * verify it.
     */
    fun onNumberClicked(text: String) {
        dismissErrorBanner()
        @Suppress("MagicNumber")
        val passcode = ((viewState.value?.passcode ?: "") + text).take(4)
        viewState.value = viewState.value?.copy(passcode = passcode, errorBanner = null)
        if (passcode.length == 4) {
            verifyPasscodeUseCase.execute(passcode) { result ->
                when (result) {
                    VerifyPasscodeResult.Success -> onAuthenticationCompleted(UserActivityMethod.PIN)
                    is VerifyPasscodeResult.AttemptFailed -> {
                        // A failed attempt clears the digits and shows a plural message, using
                        // attemptsRemaining both to choose the plural form and as its format
                        // argument, so 2 remaining picks the form for 2 and shows 2.
                        viewState.value = viewState.value?.copy(
                            passcode = "",
                            errorBanner = StringProvider.stringProviderForQuantityResource(
                                R.plurals.incorrect_passcode_message,
                                result.attemptsRemaining,
                                result.attemptsRemaining
                            ),
                        )
                    }
                    VerifyPasscodeResult.SignOut -> {
                        // If no active user or local id is known, null is posted instead of a
                        // pair.
                        signUserOut.value = viewState.value?.activeUser?.localId?.let { it to SignOutReason.ExceededPasscodeAttempts }
                    }
                }
            }
        }
    }

    fun dismissErrorBanner() {
        viewState.value = viewState.value?.copy(errorBanner = null)
    }

    fun onForgotSelected() {
        viewState.value = viewState.value?.copy(
            dialogState = DialogType.Forgot to ConfirmationDialogViewState(
                false,
                negativeButtonText = R.string.cancel.asStringProvider(),
                positiveButtonText = R.string.reset.asStringProvider(),
                message = R.string.forgot_passcode_message.asStringProvider(),
                title = R.string.forgot_your_passcode.asStringProvider()
            )
        )
    }

    fun onDialogClicked(type: DialogButton) {
        // The dialog type is read before dismissDialog clears it, because the positive branch
        // needs it.
        val dialogType = viewState.value?.dialogState?.first
        dismissDialog()
        when (type) {
            DialogButton.NEUTRAL -> {
                // no-op
            }
            DialogButton.POSITIVE -> {
                when (dialogType) {
                    is DialogType.Forgot -> {
                        // A forgotten passcode signs out the currently active user taken from the
                        // view state.
                        signUserOut.value =
                            viewState.value?.activeUser?.localId?.let { it to SignOutReason.ForgotPasscode }
                    }
                    is DialogType.RequestDelete -> {
                        // Signs out the user stored in the dialog, who may not be the active user.
                        signUserOut.value = dialogType.user.localId to SignOutReason.RemoveRequested
                    }
                    null -> {
                        // no-op
                    }
                }
            }
            DialogButton.NEGATIVE -> {
                // no-op
            }
        }
    }

    fun onDialogCancelled() = dismissDialog()
    private fun dismissDialog() {
        viewState.value = viewState.value?.copy(dialogState = null)
    }

    fun onBackspaceClicked() {
        // dropLast on an empty passcode leaves it empty, so extra backspaces do nothing.
        viewState.value = viewState.value?.copy(passcode = viewState.value?.passcode?.dropLast(1) ?: "")
    }

    fun onUserHeaderClicked() {
        // A missing showUserList counts as false, so the toggle shows the list.
        viewState.value = viewState.value?.copy(showUserList = !(viewState.value?.showUserList ?: false))
    }

    fun onUserClicked(user: UserManager.UserEntry) {
        // A switch starts only for a different user; choosing the user who is already active just
        // hides the list.
        if (userManager.getActiveUserId().orNull() != user.localId) {
            showUserSwitchingProgressMessage()
            userProfileManager.switchUser(user.localId)
        } else {
            viewState.value = viewState.value?.copy(showUserList = false)
        }
    }

    fun onAddProfile() {
        // The progress message stays visible until the next observed result rebuilds the state.
        showUserSwitchingProgressMessage()
        userProfileManager.addUser()
    }

    private fun showUserSwitchingProgressMessage() {
        viewState.value = viewState.value?.copy(progressMessage = StringProvider.stringProviderForResource(R.string.switching_profile))
    }

    fun onRequestUserDeletion(user: UserManager.UserEntry) {
        // The dialog keeps this user entry so that a later positive click removes this user rather
        // than the active one, and the message shows only a masked username.
        viewState.value = viewState.value?.copy(
            dialogState = DialogType.RequestDelete(user) to ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.remove_profile),
                message = StringProvider.stringProviderForResource(R.string.remove_profile_confirmation, UserEntryUtil.getMaskedUsername(user)),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.remove)
            )
        )
    }
}
