/*
 * Shows an error message with a single Close button, which navigates along the deposit flow's
 * restartFlowOnUnrecoverableError route. Because the dialog is made non-cancelable in onCreate, a
 * back press or an outside tap cannot close it without that navigation.
 */
package com.welnemex.android.ensenta.deposit.common.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow

/**
 * Shown when there's an error that the customer can't resolve.
 */
class UnrecoverableErrorDialogFragment : BaseDialogFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dialog can only be dismissed via the button
    isCancelable = false
  }

  override fun buildDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
      .setMessage(R.string.oops_something_went_wrong_on_our_end)
      .setPositiveButton(R.string.close) { _, _ -> restartFlow() }
      .create()
  }

  /**
   * Passes EnsentaDepositFlow.Args as the navigation arguments. Close is the dialog's only button,
   * so every button-driven exit goes through the restart route.
   */
  private fun restartFlow() {
    findNavController().safeNavigate(
      EnsentaDepositFlow.restartFlowOnUnrecoverableError,
      EnsentaDepositFlow.Args
    )
  }
}
