/*
 * Returns lambdas that copy a PaymentNotesModelState with only the memo or the comment replaced,
 * storing null values as given.
 */
package com.welnemex.grip.payment.process.notes

object PaymentNotesModelStateUpdates {

    /** Updates [PaymentNotesModelState.memo] */
    fun updateMemo(memo: String?): (PaymentNotesModelState) -> PaymentNotesModelState = {
        it.copy(memo = memo)
    }

    /** Updates [PaymentNotesModelState.comment] */
    fun updateComment(comment: String?): (PaymentNotesModelState) -> PaymentNotesModelState = {
        it.copy(comment = comment)
    }
}
