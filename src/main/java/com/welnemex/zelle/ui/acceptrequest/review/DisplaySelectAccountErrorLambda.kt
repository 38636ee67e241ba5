package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

/**
 * Empties accounts together with the Error state, so accounts from an earlier load don't
 * linger.
 */
internal object DisplaySelectAccountErrorLambda :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            accounts = emptyList(),
            accountSelection = ItemSelectionViewState.Error
        )
}
