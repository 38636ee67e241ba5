/*
 * Starts a submit: shows progress, drops any password prompt and clears the resubmit-after-reauth
 * flag.
 */
package com.welnemex.android.payee.presentation

internal object EditPayeeSubmitClickedUpdate : Update<EditPayeeViewState> {
    override fun invoke(viewState: EditPayeeViewState) =
        viewState.copy(showProgress = true, highRiskState = null, resubmitAfterReauth = false)
}
