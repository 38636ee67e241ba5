/*
 * Suspends to run the view model's RegD notice use case, returning its result.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run

internal class FetchRegDNoticeResult(private val viewModel: AcceptRequestReviewViewModel) {
    suspend operator fun invoke() =
        viewModel.getOrFetchRegDNoticeUseCase.run()
}
