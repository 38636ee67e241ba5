package com.welnemex.zelle.ui.acceptrequest.review

/**
 * Turns on the screen-level spinner only; isSending is a separate flag.
 */
internal object FetchScreenInformationLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            isLoading = true
        )
}
