/*
 * Opens the notes step, seeding the notes sub-state from the payment's saved memo and comment;
 * SaveNotes copies them back.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.grip.payment.process.notes.PaymentNotesModelState

internal object NavigateToNotes : (PaymentProcessModelState) -> PaymentProcessModelState {

    /**
     * The memo field is enabled only when the payment method is CHECK.
     */
    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = oldState.copy(
        step = PaymentProcessStep.NOTES,
        paymentNotesState = PaymentNotesModelState(
            memoEnabled = oldState.paymentMethod == PaymentMethod.CHECK,
            memo = oldState.memo,
            comment = oldState.comment,
        ),
    )
}
