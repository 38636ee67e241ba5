/*
 * Opens the end-of-payment step by splitting the stored PaymentExpiration into the end option,
 * occurrence count and end date that the end screen edits separately; SaveSelectedEndDate rebuilds
 * the expiration from these three values.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.grip.payment.process.end.EndOption
import com.welnemex.grip.payment.process.end.PaymentEndModelState
import com.welnemex.grip.payment.process.end.PaymentEndOptionScreen

internal object NavigateToPaymentEndSelection : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = with(oldState) {
        // At most one of the count and the date is non-null, matching the kind of expiration. For
        // example, Occurrences with 12 gives END_ON_FREQUENCY with count 12 and no date.
        copy(
            step = PaymentProcessStep.END,
            paymentEndState = PaymentEndModelState(
                screen = PaymentEndOptionScreen.LIST,
                selectedEndFrequency = (oldState.selectedExpiration as? PaymentExpiration.Occurrences)
                    ?.occurrences,
                selectedEndOption = when (selectedExpiration) {
                    is PaymentExpiration.Occurrences ->
                        EndOption.END_ON_FREQUENCY
                    is PaymentExpiration.ExpirationDate ->
                        EndOption.END_DATE
                    // Infinite is matched by equality as a single object; any other value leaves
                    // no end option selected.
                    PaymentExpiration.Infinite ->
                        EndOption.NEVER
                    else -> null
                },
                selectedEndDate = (selectedExpiration as? PaymentExpiration.ExpirationDate)
                    ?.expirationDate,
                availableDeliveryOptions = deliveryOptions,
                startProcessDate = startProcessDate,
                startArrivalDate = startArrivalDate,
            )
        )
    }
}
