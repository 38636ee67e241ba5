/*
 * Fetching one batch yields either its detail or a bare Error.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.model.AchBatchDetail

sealed class GetAchBatchResult {
    data class Success(val batch: AchBatchDetail) : GetAchBatchResult()
    object Error : GetAchBatchResult()
}
