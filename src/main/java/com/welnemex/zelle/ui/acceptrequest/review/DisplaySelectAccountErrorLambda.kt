package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

/**
 * Empties availableAccounts together with the Error state, so accounts from an earlier load don't
 * linger.
 */
private object DisplaySelectAccountErrorLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            availableAccounts = emptyList(),
            accountsViewState = ItemSelectionViewState.Error
        )
}
