/*
 * Holds the reorder screen's optional progress message string resource and optional error dialog.
 */
package com.welnemex.android.account.presentation.reorder

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountReorderDialogState(
    @param:StringRes val showingProgress: Int?,
    val errorDialog: ConfirmationDialogViewState?
)
