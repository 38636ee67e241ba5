/*
 * Suspending action that hands the account to the view model's doNotShowRegDAgainUseCase; it
 * returns nothing and leaves screen state alone.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account

internal class AcceptRequestReviewViewModelOnRegDNoticeAcceptedDoNotShow(
    private val viewModel: AcceptRequestReviewViewModel,
    private val account: Account,
) {
    suspend operator fun invoke() {
        viewModel.doNotShowRegDAgainUseCase.run(account)
    }
}
