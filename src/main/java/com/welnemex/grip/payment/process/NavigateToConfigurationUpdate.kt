/*
 * Moves the flow to the configuration step from any step, leaving every other field of the state
 * unchanged.
 */
package com.welnemex.grip.payment.process

internal object NavigateToConfigurationUpdate : (PaymentProcessModelState) -> PaymentProcessModelState {
    override fun invoke(state: PaymentProcessModelState): PaymentProcessModelState {
        return state.copy(
            step = PaymentProcessStep.CONFIGURATION
        )
    }
}
