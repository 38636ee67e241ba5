/*
 * Shows a non-cancelable alert saying bill pay is unavailable. Its one positive button leaves
 * through the navigation close action.
 */
package com.welnemex.android.payment.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations

class PaymentsUnavailableDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turning off cancelability means back presses and outside touches do not dismiss the
        // dialog, so the Close button is the only exit.
        isCancelable = false
        return dialog
    }

    override fun buildDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.bill_pay_unavailable_message)
            setPositiveButton(R.string.close) { _, _ ->
                findNavController().safeNavigate(
                    PaymentDestinations.Payments.UnavailableError.close,
                    EmptyArgs
                )
            }
        }.create()
    }
}
