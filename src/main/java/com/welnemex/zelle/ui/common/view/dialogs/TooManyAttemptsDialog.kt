/*
 * Shows a blocking alert telling the user they have exceeded the allowed number of attempts, and
 * its single OK button closes the main flow through navigation. onCreate disables cancelation, so
 * back presses and outside taps leave it open and the button handler is the only exit.
 */
package com.welnemex.zelle.ui.common.view.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.R

class TooManyAttemptsDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zelle_too_many_attempts)
            .setMessage(R.string.zelle_youve_exceeded_the_number_of_attempts)
            .setPositiveButton(R.string.zelle_ok) { _, _ -> onConfirmation() }
            .create()
    }

    private fun onConfirmation() {
        // Closes the whole main flow, not just this dialog, and passes no arguments.
        findNavController().safeNavigate(ZelleDestinations.MainFlow.close, EmptyArgs)
    }
}
