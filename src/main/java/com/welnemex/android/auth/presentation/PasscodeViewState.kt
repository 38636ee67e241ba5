/*
 * Immutable snapshot of what the passcode screen renders: entered passcode, header, user list,
 * error banner, optional dialog, biometric request flag and progress message.
 */
package com.welnemex.android.auth.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.user.persistence.UserManager

internal data class PasscodeViewState(
    val headerText: StringProvider,
    val passcode: String,
    val showUserList: Boolean,
    val activeUser: UserManager.UserEntry,
    val shouldShowUserHeader: Boolean,
    val userEntries: List<UserManager.UserEntry>,
    val errorBanner: StringProvider?,
    val dialogState: Pair<DialogType, ConfirmationDialogViewState>?,
    val shouldRequestFingerprintAuth: Boolean,
    val progressMessage: StringProvider?,
) {
    /**
     * Set once at construction, since the properties are vals; e.g. "1234" has length 4 and blocks
     * further input.
     */
    val disableInput = passcode.length >= 4
}
