/*
 * Carries a success message from an edit dialog back to TransactionDetailsFragment as a fragment
 * result holding a string resource id. Both calls use their parent FragmentManager, so they meet
 * only when the two fragments share one.
 */
package com.welnemex.android.transaction.view

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

private const val EDIT_TRANSACTION_REQUEST_KEY = "EDIT_TRANSACTION_REQUEST_KEY"
private const val EDIT_TRANSACTION__BUNDLE_KEY = "EDIT_TRANSACTION__BUNDLE_KEY"

internal fun TransactionDetailsFragment.setOnDialogSuccessListener(showSuccess: (Int) -> Unit) {
    setFragmentResultListener(EDIT_TRANSACTION_REQUEST_KEY) { _, bundle ->
        bundle.getInt(EDIT_TRANSACTION__BUNDLE_KEY, -1).takeIf { it != -1 }?.also {
            showSuccess(it)
        }

    }
}

internal fun DialogFragment.showTransactionDetailsSuccess(@StringRes message: Int) {
    setFragmentResult(
        EDIT_TRANSACTION_REQUEST_KEY,
        bundleOf(EDIT_TRANSACTION__BUNDLE_KEY to message)
    )
}
