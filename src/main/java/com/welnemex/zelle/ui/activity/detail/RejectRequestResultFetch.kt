/*
 * Runs the view model's reject use case for the given request id and suspends until its result
 * returns.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.RejectRequestResult

internal suspend fun fetchRejectRequestResult(viewModel: ActivityDetailViewModel, requestId: RequestId): RejectRequestResult {
    return viewModel.rejectRequestUseCase.run(requestId)
}
