/*
 * Shows a dialog that cannot be cancelled, saying a deposit could not be submitted. Its message
 * comes from the navigation arguments. The single Close button navigates with the flow's
 * restart-on-unrecoverable-error action.
 */
package com.welnemex.android.ensenta.deposit.view

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaDepositSubmissionFailureDialog : BaseDialogFragment() {

    /**
     * requireArguments throws when no arguments were set. The !! throws when the stored parcelable
     * is missing or is not a SubmissionFailure.Args.
     */
    val args: EnsentaDestinations.EnsentaDepositFlow.SubmissionFailure.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? EnsentaDestinations.EnsentaDepositFlow.SubmissionFailure.Args)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so Close, and the restart it
        // triggers, is the only way out.
        isCancelable = false
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unable_to_submit)
            .setMessage(args.message.provideString(requireContext()))
            .setPositiveButton(R.string.close) { _, _ -> restartDepositFlow() }
            .create()

    private fun restartDepositFlow() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.restartFlowOnUnrecoverableError,
            EnsentaDestinations.EnsentaDepositFlow.Args
        )
    }
}
