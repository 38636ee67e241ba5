/*
 * Reducer that only clears isSending, leaving every other field, including any dialog, unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object AcceptRequestReviewViewModelOnRegDNoticeAccepted :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState) = it.copy(isSending = false)
}
