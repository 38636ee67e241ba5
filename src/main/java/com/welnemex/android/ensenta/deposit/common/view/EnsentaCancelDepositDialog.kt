/*
 * Asks the user to confirm cancelling the deposit. Only the Yes button acts: it navigates along
 * the deposit flow's cancelDepositFlow route. The No button has a null listener, so it only closes
 * the dialog.
 */
package com.welnemex.android.ensenta.deposit.common.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow

class EnsentaCancelDepositDialog : BaseDialogFragment() {
    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cancel_deposit)
            .setMessage(R.string.are_you_sure_you_want_to_cancel_deposit)
            .setPositiveButton(R.string.yes_cancel) { _, _ -> cancelDepositFlow() }
            .setNegativeButton(R.string.no, null)
            .create()
    }

    /**
     * Runs only from the positive button. It navigates with safeNavigate and passes EmptyArgs as
     * the arguments for the cancelDepositFlow route.
     */
    private fun cancelDepositFlow() {
        findNavController().safeNavigate(EnsentaDepositFlow.cancelDepositFlow, EmptyArgs)
    }
}
