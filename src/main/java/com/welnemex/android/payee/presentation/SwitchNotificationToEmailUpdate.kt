/*
 * Switches the payee type to P2P email notification; other form fields are left unchanged.
 */
package com.welnemex.android.payee.presentation

internal object SwitchNotificationToEmailUpdate : Update<EditPayeeViewState> {
    override fun invoke(viewState: EditPayeeViewState) =
        viewState.copy(payeeType = EditPayeeViewState.PayeeType.P2P_EMAIL)
}
