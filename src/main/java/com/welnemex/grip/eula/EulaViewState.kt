/*
 * Immutable EULA screen state; EulaViewModel replaces it through copy on each update.
 */
package com.welnemex.grip.eula

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * A null confirmationDialog means no acceptance dialog is showing.
 */
data class EulaViewState(
  val promptUserToAcceptEula: Boolean,
  val eulaId: String,
  val confirmationDialog: ConfirmationDialogViewState?,
)
