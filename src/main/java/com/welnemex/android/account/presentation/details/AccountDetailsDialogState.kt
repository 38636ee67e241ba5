/*
 * Pairs a dialog kind with its confirmation view state, plus a progress-indicator flag.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountDetailsDialogState(
  val dialog: Pair<AccountDetailsDialogType, ConfirmationDialogViewState>?,
  val showingProgress: Boolean
)
