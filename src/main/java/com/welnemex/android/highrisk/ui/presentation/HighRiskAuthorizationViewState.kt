/*
 * Immutable snapshot of the authorization screen: step, credentials, progress, inline error and
 * which dialog to show.
 */
package com.welnemex.android.highrisk.ui.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class HighRiskAuthorizationViewState(
    val step: HighRiskAuthorizationStep,
    val username: String,
    val password: String,
    val showingProgress: Boolean,
    val inlineError: StringProvider?,
    val dialogType: DialogType,
    val dialogViewState: ConfirmationDialogViewState?,
) {
    /**
     * Blank or whitespace-only passwords, or a request in progress, block submission.
     */
    val isValidToSubmit = password.isNotBlank() && !showingProgress

    enum class DialogType {
        NONE, ACCOUNT_LOCKED, ERROR
    }
}
