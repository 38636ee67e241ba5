/*
 * Moves the flow to the account step, leaving every other field of the state unchanged.
 */
package com.welnemex.grip.payment.process

internal object NavigateToAccountsUpdate : (PaymentProcessModelState) -> PaymentProcessModelState {
    override fun invoke(state: PaymentProcessModelState): PaymentProcessModelState {
        return state.copy(
            step = PaymentProcessStep.ACCOUNT
        )
    }
}
