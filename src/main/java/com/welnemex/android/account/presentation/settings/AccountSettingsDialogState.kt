/*
 * Carries the account settings screen's optional error dialog and progress message, each nullable
 * and set independently.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountSettingsDialogState(
    val errorDialog: ConfirmationDialogViewState?,
    val progressMessage: StringProvider?
)
