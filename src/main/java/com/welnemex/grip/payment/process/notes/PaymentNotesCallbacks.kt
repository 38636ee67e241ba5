package com.welnemex.grip.payment.process.notes

/**
 * Callbacks responsible for reacting to changes in [PaymentNotesView]
 */
interface PaymentNotesCallbacks {
    fun onMemoUpdated(memo: String?)
    fun onCommentUpdated(comment: String?)
    /**
     * Distinct from onSaveNotes. The dialog's own cancel path calls the view model's
     * onNotesCancelled instead.
     */
    fun onCancelNotes()
    fun onSaveNotes()
}
