/*
 * Reducer that makes the chosen account the funding account and, in the same copy, closes the
 * account picker by clearing accountSelection.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account

internal class AcceptRequestReviewViewModelOnAccountSelected(private val account: Account) :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
        it.copy(fundingAccount = account, accountSelection = null)
}
