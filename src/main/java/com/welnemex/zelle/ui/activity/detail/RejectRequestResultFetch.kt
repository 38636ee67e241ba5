package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.network.RejectRequestResult

internal suspend fun fetchRejectRequestResult(viewModel: ActivityDetailViewModel, requestId: String): RejectRequestResult {
    return viewModel.rejectRequestUseCase.run(requestId)
}
