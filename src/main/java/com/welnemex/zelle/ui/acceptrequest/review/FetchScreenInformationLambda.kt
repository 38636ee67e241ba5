package com.welnemex.zelle.ui.acceptrequest.review

/**
 * Turns on the screen-level spinner only; showLoadingDialog is a separate flag.
 */
private object FetchScreenInformationLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            isScreenLoading = true
        )
}
