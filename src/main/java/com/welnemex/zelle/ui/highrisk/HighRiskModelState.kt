/*
 * Holds the high-risk screen's input, its loading and submitting flags and an optional dialog. It
 * computes the view flags once, when constructed, so copy() recomputes them.
 */
package com.welnemex.zelle.ui.highrisk

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class HighRiskModelState(
  override val password: String,
  override val username: String,
  override val inlineError: StringProvider?,
  val isLoading: Boolean,
  val isSubmitting: Boolean,
  val dialog: Dialog?
) : HighRiskViewState {
  override val showingLoading: Boolean = isLoading
  override val showingProgress: Boolean = isSubmitting
  @Transient
  override val isValidToSubmit: Boolean = password.isNotBlank() && !isSubmitting
  override val dialogState: ConfirmationDialogViewState? = dialog?.state
}
