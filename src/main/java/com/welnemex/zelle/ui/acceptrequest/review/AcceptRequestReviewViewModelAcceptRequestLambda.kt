package com.welnemex.zelle.ui.acceptrequest.review

/**
 * Reducer that only raises the loading dialog; every other field is copied unchanged.
 */
private object AcceptRequestReviewViewModelAcceptRequestLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(showLoadingDialog = true)
}
