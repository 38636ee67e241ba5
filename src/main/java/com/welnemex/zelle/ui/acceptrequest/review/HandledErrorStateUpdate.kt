package com.welnemex.zelle.ui.acceptrequest.review

internal object HandledErrorStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    /**
     * Only clears isSending. Any dialog already in the state is kept unchanged.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        isSending = false,
    )
}
