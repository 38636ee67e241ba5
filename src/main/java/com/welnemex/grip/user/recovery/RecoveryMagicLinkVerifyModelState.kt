/*
 * Holds whether verification is in progress and which error dialog, if any, to show.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class RecoveryMagicLinkVerifyModelState(
    val showingProgress: Boolean,
    val dialogError: ConfirmationDialogViewState?
)
