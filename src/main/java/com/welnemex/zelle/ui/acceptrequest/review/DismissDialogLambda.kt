/*
 * State reducer that sets acceptRequestDialog to null and lets copy carry every other field over
 * unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object DismissDialogLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            acceptRequestDialog = null
        )
}
