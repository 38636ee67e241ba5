package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

/**
 * Marks the account list as loading; availableAccounts keeps its previous value meanwhile.
 */
private object FetchAccountsLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            accountsViewState = ItemSelectionViewState.Loading
        )
}
