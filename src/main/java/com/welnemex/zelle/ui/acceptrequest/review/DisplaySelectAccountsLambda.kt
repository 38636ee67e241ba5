/*
 * State reducer that stores a loaded account list together with its item view states and switches
 * account selection to Items.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.itemselection.ItemViewState

/**
 * Both lists are stored as given; the reducer neither pairs them up nor checks them against each
 * other.
 */
internal class DisplaySelectAccountsLambda(
    private val accountsViewState: List<ItemViewState>,
    private val accounts: List<Account>
) : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(modelState: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        modelState.copy(
            accounts = accounts,
            accountSelection = ItemSelectionViewState.Items(accountsViewState)
        )
}
