/*
 * Reducer that closes the account picker by nulling accountSelection while keeping the current
 * funding account.
 */
package com.welnemex.zelle.ui.acceptrequest.review

internal object AcceptRequestReviewViewModelOnSelectAccountCancel :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        it.copy(accountSelection = null)
}
