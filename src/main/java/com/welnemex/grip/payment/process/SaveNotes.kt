/*
 * Commits the notes step by copying its edited memo and comment into the payment state and
 * returning to the configuration step.
 */
package com.welnemex.grip.payment.process

internal object SaveNotes : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = oldState.copy(
        step = PaymentProcessStep.CONFIGURATION,
        memo = oldState.paymentNotesState.memo,
        comment = oldState.paymentNotesState.comment,
    )
}
