/*
 * Returns to the bill-pay credentials step, keeping what the user typed and attaching an error
 * message.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.signin.payment.SignInBillPayModelState

internal class ShowBillPayCredentialsWithError(
    private val message: StringProvider
) : (SignInModelState) -> SignInModelState {
    /**
     * Progress is switched off. Username and password are copied from the current bill-pay state,
     * so the user can correct them instead of retyping.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.BillPayCredentials,
            billPayState = SignInBillPayModelState(
                username = it.billPayState.username,
                password = it.billPayState.password,
                showingProgress = false,
                error = message
            )
        )
}
