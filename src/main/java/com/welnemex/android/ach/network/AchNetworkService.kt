/*
 * Defines a suspending contract for ACH entitlements and paged batch lists, where a failure comes
 * back as the Left side of Either.
 */
package com.welnemex.android.ach.network

import arrow.core.Either

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.user.model.UserId

interface AchNetworkService {

    suspend fun getAchEntitlements(userId: UserId): Either<SyncError, AchEntitlements>
    data class SyncError(val failureReason: String)

    /**
     * Error has no fields, so the two batch-list calls give callers no failure detail, unlike
     * SyncError.
     */
    object Error

    suspend fun getActiveAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long
    ): Either<Error, ActiveAchBatchPagingResult>

    suspend fun getHistoricalAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long
    ): Either<Error, HistoricalAchBatchPagingResult>
}
