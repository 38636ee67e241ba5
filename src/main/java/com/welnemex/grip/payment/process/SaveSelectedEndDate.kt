/*
 * Turns the end step's selections back into a PaymentExpiration, leaving the current step
 * unchanged.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.grip.payment.process.end.EndOption

internal object SaveSelectedEndDate : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = with(oldState) {
        copy(
            selectedExpiration = when (paymentEndState.selectedEndOption) {
                // Having no option selected is treated the same as NEVER, which gives an infinite
                // schedule.
                EndOption.NEVER,
                null,
                -> PaymentExpiration.Infinite
                // Requires the matching count or date to be set; the !! throws a
                // NullPointerException if it is null.
                EndOption.END_ON_FREQUENCY ->
                    PaymentExpiration.Occurrences(paymentEndState.selectedEndFrequency!!)
                EndOption.END_DATE ->
                    PaymentExpiration.ExpirationDate(paymentEndState.selectedEndDate!!)
            },
        )
    }
}
