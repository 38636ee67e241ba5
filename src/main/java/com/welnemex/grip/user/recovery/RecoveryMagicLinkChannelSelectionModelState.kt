/*
 * Immutable snapshot of which masked contact values exist, whether sending is in progress, and any
 * error dialog.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class RecoveryMagicLinkChannelSelectionModelState(
    val maskedEmail: String?,
    val maskedPhoneNumber: String?,
    val showingProgress: Boolean,
    val dialogError: ConfirmationDialogViewState?
)
