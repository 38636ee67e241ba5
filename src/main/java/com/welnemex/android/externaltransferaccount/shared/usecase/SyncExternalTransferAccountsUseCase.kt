/*
 * Fetches the current user's pending and verified external transfer accounts in one request and
 * saves each list to its own local data source. A 200 response whose body decodes yields Success
 * after both saves. A decode exception or any non-200 code yields Failure with a reason string,
 * and nothing is stored.
 */
package com.welnemex.android.externaltransferaccount.shared.usecase

import arrow.core.Either

import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.model.GetExternalTransferAccountsResult
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.failureReason

class SyncExternalTransferAccountsUseCase(
    private val userDao: UserDao,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Unlike the rename use case, failure carries a reason, built from either the thrown exception
     * or the response.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val userId = userDao.requireCurrentUserWelnemexId()
        return with(api.getExternalTransferAccounts(userId)) {
            val response = await()
            // Only exactly 200 leads to decoding and saving. Pending accounts are then saved
            // before verified ones, so if the pending save throws, the verified list is not
            // written.
            when (response.code) {
                200 -> {
                    // A body that fails to decode is caught here, so Failure is returned and
                    // neither local list is written.
                    Either.catch {
                        response.body(GetExternalTransferAccountsResult.serializer())
                    }.fold(
                        ifLeft = { Result.Failure(it.failureReason()) },
                        ifRight = { result ->
                            val pendingAccounts =
                                result.pending.map { it.toDomain() }
                            val verifiedAccounts =
                                result.verified.map { it.toDomain() }

                            pendingExternalTransferAccountLocalDataSource.saveAccounts(
                                pendingAccounts
                            )
                            externalTransferAccountLocalDataSource.saveAccounts(
                                verifiedAccounts
                            )

                            Result.Success
                        }
                    )
                }
                else -> {
                    // The error handler is called first, then the response's own failure reason is
                    // returned to the caller.
                    defaultApiErrorHandler.handleResponse(response)
                    Result.Failure(response.failureReason())
                }
            }
        }
    }
}
