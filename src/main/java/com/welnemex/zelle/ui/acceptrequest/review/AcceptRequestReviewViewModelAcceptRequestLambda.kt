package com.welnemex.zelle.ui.acceptrequest.review

/**
 * Reducer that only starts the sending animation; every other field is copied unchanged.
 */
internal object AcceptRequestReviewViewModelAcceptRequestLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(isSending = true)
}
