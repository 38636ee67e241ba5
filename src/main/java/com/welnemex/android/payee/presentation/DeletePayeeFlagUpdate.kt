/*
 * Marks deletion as finished: hides loading, clears the progress dialog message and sets the
 * delete-success flag.
 */
package com.welnemex.android.payee.presentation

internal object DeletePayeeFlagUpdate: (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(showLoading = false, progressDialogMessage = null, showingDeleteSuccess = true)
    }
}
