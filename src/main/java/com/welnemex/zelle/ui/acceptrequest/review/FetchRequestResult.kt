/*
 * Suspends to run the view model's request use case and returns its result.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run

internal class FetchRequestResult(private val viewModel: AcceptRequestReviewViewModel) {
    suspend operator fun invoke() =
        viewModel.getOrFetchRequestUseCase.run()
}
