package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

/**
 * Marks the account list as loading; accounts keeps its previous value meanwhile.
 */
internal object FetchAccountsLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            accountSelection = ItemSelectionViewState.Loading
        )
}
