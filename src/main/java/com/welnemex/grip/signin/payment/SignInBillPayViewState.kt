/*
 * Exposes the bill-pay model state that the screen renders.
 */
package com.welnemex.grip.signin.payment

interface SignInBillPayViewState {
    val billPayState: SignInBillPayModelState
}
