/*
 * Contract for one screen snapshot that HighRiskStep reads field by field on each update; a null
 * inlineError leaves the password field without an error.
 */
package com.welnemex.zelle.ui.highrisk

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface HighRiskViewState {
  val username: String
  val password: String
  val showingLoading: Boolean
  val showingProgress: Boolean
  val isValidToSubmit: Boolean
  val inlineError: StringProvider?
  val dialogState: ConfirmationDialogViewState?
}
