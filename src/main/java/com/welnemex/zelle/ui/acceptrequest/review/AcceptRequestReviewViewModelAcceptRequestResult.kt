/*
 * Suspending function object that yields the accept-request outcome by running the view model's
 * acceptRequestUseCase.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import kotlinx.coroutines.CoroutineScope

internal class AcceptRequestReviewViewModelAcceptRequestResult(
    private val viewModel: AcceptRequestReviewViewModel
) : suspend (CoroutineScope) -> AcceptRequestResult {
    /**
     * Reads the use case from the view model on each call, not at construction.
     */
    override suspend fun invoke(scope: CoroutineScope): AcceptRequestResult =
        viewModel.acceptRequestUseCase.run()
}
