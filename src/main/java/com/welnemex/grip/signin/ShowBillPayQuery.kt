/*
 * Switches the step to the bill-pay query and leaves every other field unchanged.
 */
package com.welnemex.grip.signin

internal object ShowBillPayQuery : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.BillPayQuery
        )
}
