package com.welnemex.zelle.ui.acceptrequest.review

private object HandledErrorStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    /**
     * Only clears isLoading. Any dialog already in the state is kept unchanged.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        isLoading = false,
    )
}
