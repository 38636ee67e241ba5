/*
 * Moves the payment process to the payee address step without changing any other state.
 */
package com.welnemex.grip.payment.process

internal object NavigateToPayeeAddress : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = oldState.copy(
        step = PaymentProcessStep.PAYEE_ADDRESS,
    )
}
