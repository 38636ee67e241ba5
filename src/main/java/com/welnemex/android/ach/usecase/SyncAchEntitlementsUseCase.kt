/*
 * Fetches the current user's ACH entitlements from the network and stores them locally. It reports
 * either success or a failure reason.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.user.persistence.UserLocalDataSource

class SyncAchEntitlementsUseCase(
    private val userLocalDataSource: UserLocalDataSource,
    private val achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
    private val achNetworkService: AchNetworkService
){
    sealed class Result {
        object Success: Result()
        data class Failure(val failureReason: String): Result()
    }

    suspend fun run(): Result {
        val userId = userLocalDataSource.requireCurrentUserId()
        return when(val result = achNetworkService.getAchEntitlements(userId)) {
            is Either.Right -> {
                // Only a successful fetch writes to local storage, so observers of the local data
                // source see new entitlements only after this step.
                achEntitlementsLocalDataSource.setAchEntitlements(result.value)
                Result.Success
            }
            is Either.Left -> {
                // The network error's reason is passed on as text, and the previously stored
                // entitlements are left unchanged.
                Result.Failure(result.value.failureReason)
            }
        }
    }
}
