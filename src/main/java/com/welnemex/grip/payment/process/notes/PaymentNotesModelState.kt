package com.welnemex.grip.payment.process.notes

/**
 * Data for rendering [PaymentNotesView], stored in the view model.
 */
data class PaymentNotesModelState(
    override val memoEnabled: Boolean,
    override val memo: String?,
    override val comment: String?,
): PaymentNotesViewState
