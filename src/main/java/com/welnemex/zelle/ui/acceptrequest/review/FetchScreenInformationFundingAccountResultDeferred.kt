/*
 * Suspending function object that produces the funding-account result by running the view model's
 * getOrFetchFundingAccountUseCase.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import kotlinx.coroutines.CoroutineScope

internal class FetchScreenInformationFundingAccountResultDeferred(
    private val viewModel: AcceptRequestReviewViewModel
) : suspend (CoroutineScope) -> GetOrFetchFundingAccountUseCase.Result {
    /**
     * The use case's nested Result comes back unchanged, so the caller has to turn it into the
     * Account? that the screen state holds.
     */
    override suspend fun invoke(scope: CoroutineScope): GetOrFetchFundingAccountUseCase.Result =
        viewModel.getOrFetchFundingAccountUseCase.run()
}
