/*
 * Holds the data render needs: memo visibility, memo text and comment text.
 */
package com.welnemex.grip.payment.process.notes

interface PaymentNotesViewState {
    val memoEnabled: Boolean
    val memo: String?
    val comment: String?
}
