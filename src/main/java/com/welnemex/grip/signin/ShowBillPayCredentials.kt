/*
 * Moves the flow to the bill-pay credentials step with a fresh bill-pay state: empty username and
 * password, no progress and no error.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.signin.payment.SignInBillPayModelState

internal object ShowBillPayCredentials : (SignInModelState) -> SignInModelState {
    /**
     * Any earlier bill-pay input is discarded, unlike the error variant, which keeps it.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.BillPayCredentials,
            billPayState = SignInBillPayModelState(
                username = "",
                password = "",
                showingProgress = false,
                error = null
            )
        )
}
