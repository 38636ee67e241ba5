/*
 * Immutable snapshot of the locked-account screen: the open dialog and its type, plus institution
 * data copied in by the view model.
 */
package com.welnemex.grip.sync

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountLockedViewState(
    val dialog: ConfirmationDialogViewState?,
    val dialogType: AccountLockedDialogType?,
    val hasAccountRecovery: Boolean,
    val accountIdentifierLabelText: String?,
    val institutionPhoneNumber: String?,
)
