/*
 * Reducer that only sets isSending to true; the dialog and notice reducers here set it back to
 * false.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object AcceptRequestReviewViewModelOnSendButtonClick :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState) = it.copy(isSending = true)
}
