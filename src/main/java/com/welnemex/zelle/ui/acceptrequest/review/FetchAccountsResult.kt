/*
 * Suspending function object that returns the GetAccountsResult from running the view model's
 * getAvailableAccountsUseCase, which it looks up on the view model at every invocation.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.data.GetAccountsResult
import kotlinx.coroutines.CoroutineScope

internal class FetchAccountsResult(
    private val viewModel: AcceptRequestReviewViewModel
) : suspend (CoroutineScope) -> GetAccountsResult {
    override suspend fun invoke(scope: CoroutineScope): GetAccountsResult =
        viewModel.getAvailableAccountsUseCase.run()
}
