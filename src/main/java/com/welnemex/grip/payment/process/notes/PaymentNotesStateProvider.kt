package com.welnemex.grip.payment.process.notes

/**
 * Interface responsible for providing objects that can be used to render [PaymentNotesView].
 */
interface PaymentNotesStateProvider {
    /**
     * Typed as the view interface, so renderers depend only on PaymentNotesViewState.
     */
    val paymentNotesState: PaymentNotesViewState
}
