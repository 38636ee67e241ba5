package com.welnemex.android.payee.presentation

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import java.util.UUID

/**
 * Swaps the form for a password prompt tied to requestId. The password starts empty and submit
 * starts disabled, and the username is read from the view model on every invoke. Once the password
 * is accepted, the edit is submitted again.
 */
internal class EditPayeeSubmitRequiresPasswordUpdate(
    private val requestId: UUID,
    private val viewModel: EditPayeeViewModel,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      showEditPayee = false,
      showProgress = false,
      highRiskState =
        HighRiskViewState.NeedToEnterPassword(
          requestId = requestId,
          username = viewModel.username,
          password = "",
          inlineError = null,
          showingProgress = false,
          terminalErrorDialog = HighRiskViewState.TerminalErrorDialog.NONE,
        ),
      resubmitAfterReauth = true,
    )
}
