package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Dialog state for the dashboard: an optional progress-dialog message and an optional error
 * confirmation dialog.
 */
data class DashboardDialogsViewState(
    val progressDialogMessage: StringProvider?,
    val errorDialog: ConfirmationDialogViewState?
)
