/*
 * Moves the payment process to its loading step, leaving every other field of the state unchanged.
 */
package com.welnemex.grip.payment.process

internal object NavigateToLoading : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = oldState.copy(
        step = PaymentProcessStep.LOADING,
    )
}
