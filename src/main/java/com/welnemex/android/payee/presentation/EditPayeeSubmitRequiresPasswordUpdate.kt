package com.welnemex.android.payee.presentation

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import java.util.UUID

/**
 * Swaps the form for a password prompt tied to requestId. The password starts empty and submit
 * starts disabled, and the username is read from the view model on every invoke.
 */
internal class EditPayeeSubmitRequiresPasswordUpdate(
    private val requestId: UUID,
    private val viewModel: EditPayeeViewModel,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      isContentVisible = false,
      isError = false,
      isLoading = false,
      highRiskViewState =
        HighRiskViewState.NeedToEnterPassword(
          requestId = requestId,
          username = viewModel.getUsername(),
          password = "",
          error = null,
          isEnabled = false,
          dialog = HighRiskViewState.TerminalErrorDialog.NONE,
        ),
      isHighRiskVisible = true,
    )
}
