/*
 * Shows an alert that no more checks can be added because the maximum is already held. The OK
 * handler is empty, so tapping it only closes the dialog.
 */
package com.welnemex.android.ensenta.deposit.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.R

class EnsentaMaxChecksReachedDialog : BaseDialogFragment() {
    override fun buildDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cant_add_check)
            .setMessage(R.string.already_have_max_number_of_checks)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create()
}
