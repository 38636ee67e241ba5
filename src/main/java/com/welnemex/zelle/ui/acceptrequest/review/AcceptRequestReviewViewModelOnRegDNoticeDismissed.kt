/*
 * Reducer that only sets isSending to false; its body is the same as the accepted-notice
 * reducer's.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object AcceptRequestReviewViewModelOnRegDNoticeDismissed :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState) = it.copy(isSending = false)
}
