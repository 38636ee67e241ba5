/*
 * Enters the deleting phase: shows the deleting-payee string as the progress dialog message and
 * resets the delete-success flag, which DeletePayeeFlagUpdate later sets.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payee.R

internal object DeletePayeeStarted: (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(progressDialogMessage =
            StringProvider.stringProviderForResource(R.string.deleting_payee_ellipsis),
            showingDeleteSuccess = false)
    }
}
