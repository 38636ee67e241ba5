/*
 * Suspends while the view model's cancel-request use case runs for the given request id, returning
 * its result.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.CancelRequestResult

internal suspend fun ActivityDetailViewModel.cancelRequestResult(
    requestId: RequestId,
): CancelRequestResult = cancelRequestUseCase.run(requestId)
