/*
 * An alert dialog shown when the Ensenta session has expired. Its only button restarts a flow
 * through a navigation action. The destination string in its parcelable arguments decides which
 * flow: DEPOSIT restarts the deposit flow, and every other value restarts the history flow. The
 * arguments are read lazily, so a missing or mistyped bundle entry fails only when the button is
 * tapped, not when the dialog is built.
 */
package com.welnemex.android.ensenta.common.view

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaSessionExpiredDialog : BaseDialogFragment() {
    companion object {
        const val DESTINATION_DEPOSIT = "DEPOSIT"
        const val DESTINATION_HISTORY = "HISTORY"
    }

    /**
     * A missing entry or one of another type casts to null, so the non-null assertion throws on
     * first access.
     */
    private val args: EnsentaDestinations.SessionExpired.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? EnsentaDestinations.SessionExpired.Args)!!
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.session_expire_title)
            .setMessage(R.string.for_your_protection)
            .setPositiveButton(R.string.ok) { _, _ -> navToDestination() }
            .create()
    }

    private fun navToDestination() {
        // HISTORY and any unrecognised value both take the else branch.
        if (args.destination == DESTINATION_DEPOSIT) {
            findNavController().safeNavigate(
                actionId = EnsentaDestinations.EnsentaDepositFlow.restartFlowOnUnrecoverableError,
                args = EmptyArgs
            )
        } else {
            findNavController().safeNavigate(
                actionId = EnsentaDestinations.EnsentaHistoryFlow.restartFlowOnUnrecoverableError,
                args = EmptyArgs
            )
        }
    }
}
