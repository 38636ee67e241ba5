package com.welnemex.grip.password

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.user.model.SignOutReason
import com.google.android.gms.common.api.ResolvableApiException

/** ViewModel used for password management. */
interface PasswordManagementViewModel {
    /**
     * The out projection lets an implementation expose a more specific LiveData type.
     */
    val passwordManagementViewState: NonNullMutableLiveData<out PasswordManagementViewState>
    /**
     * One-shot event: each sign-out reason is delivered once rather than replayed to new
     * observers.
     */
    val signOut: SingleLiveEvent<SignOutReason>
    /**
     * Carries the exception whose resolution must be started to finish storing the credential.
     */
    val startIntentForCredentialStorage: SingleLiveEvent<ResolvableApiException>

    /** Updates the username in the [PasswordManagementViewState]. */
    fun onUsernameUpdated(username: String)

    /** Updates the 'current password' field in the [PasswordManagementViewState]. */
    fun onOldPasswordUpdated(oldPassword: String)

    /** Updates the 'new password' field in the [PasswordManagementViewState]. */
    fun onNewPasswordUpdated(newPassword: String)

    /** Submits the password change. */
    fun onSubmitPasswordClicked()

    /** Toggle rule display on/off in the state. */
    fun onPasswordRulesToggled()

    /** Clears the shown errors. */
    fun onErrorAcknowledged()
    fun onAccountLockedAcknowledged()
    fun onRecoverAccountClicked()
}
