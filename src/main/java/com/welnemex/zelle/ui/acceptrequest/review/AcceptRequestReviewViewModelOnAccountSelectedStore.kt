/*
 * Saves the chosen account through the view model's storeFundingAccountUseCase; it changes no
 * screen state and must be called from a coroutine.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account

internal class AcceptRequestReviewViewModelOnAccountSelectedStore(
    private val viewModel: AcceptRequestReviewViewModel,
    private val account: Account,
) {
    suspend operator fun invoke() {
        viewModel.storeFundingAccountUseCase.run(account)
    }
}
