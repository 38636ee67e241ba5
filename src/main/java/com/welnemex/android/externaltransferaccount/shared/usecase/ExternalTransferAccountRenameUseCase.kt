/*
 * Renames one external transfer account on the server and, on success, stores the server's copy of
 * it locally. The caller passes either a pending account (Left) or a verified account (Right).
 * Each side calls its own rename endpoint, decodes the body with its own serializer and saves to
 * its own local data source. Both sides share the current user id and the error handler. Only a
 * 200 response whose body decodes counts as success; anything else returns FAILURE and leaves
 * local storage unchanged.
 */
package com.welnemex.android.externaltransferaccount.shared.usecase

import arrow.core.Either

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.NetworkExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class ExternalTransferAccountRenameUseCase(
    private val userDao: UserDao,
    private val externalTransferAccountsApi: ExternalTransferAccountsApi,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Carries no reason: a decode failure and a non-200 response both map to FAILURE, so callers
     * cannot tell them apart.
     */
    enum class Result {
        SUCCESS,
        FAILURE
    }

    suspend fun run(
        params: Either<PendingExternalTransferAccount, ExternalTransferAccount>
    ): Result {
        // Read once before branching, so whichever endpoint is called is scoped to the current
        // user.
        val userId = userDao.requireCurrentUserWelnemexId()
        return params.fold(
            ifLeft = { pendingAccount ->
                with(
                    externalTransferAccountsApi.updatePendingExternalTransferAccountName(
                        userId,
                        pendingAccount.id.id,
                        NetworkExternalTransferAccountRenameRequest(pendingAccount.name)
                    )
                ) {
                    // Inside with(...), await() is called on the request returned by the API,
                    // suspending until its response arrives.
                    val response = await()
                    // Only exactly 200 is success; any other code, including other 2xx codes, goes
                    // to the error branch.
                    when (response.code) {
                        200 -> {
                            // Either.catch turns a decoding exception into Left, so a malformed
                            // 200 body returns FAILURE without reaching the error handler or
                            // touching the local store.
                            Either.catch {
                                response.body(NetworkPendingExternalTransferAccount.serializer())
                            }.fold(
                                ifLeft = { Result.FAILURE },
                                ifRight = { networkAccount ->
                                    val updatedAccount = networkAccount.toDomain()
                                    pendingExternalTransferAccountLocalDataSource.saveAccount(updatedAccount)
                                    Result.SUCCESS
                                }
                            )
                        }
                        else -> {
                            // The handler sees the response before FAILURE is returned; no local
                            // data is changed.
                            defaultApiErrorHandler.handleResponse(response)
                            Result.FAILURE
                        }
                    }
                }
            },
            ifRight = { account ->
                with(
                    externalTransferAccountsApi.updateExternalTransferAccountName(
                        userId,
                        account.id.id,
                        NetworkExternalTransferAccountRenameRequest(account.name)
                    )
                ) {
                    val response = await()
                    when (response.code) {
                        200 -> {
                            Either.catch {
                                // What gets saved is the decoded server reply, not the account
                                // passed in, so the stored copy reflects the server's state.
                                response.body(NetworkExternalTransferAccount.serializer())
                            }.fold(
                                ifLeft = { Result.FAILURE },
                                ifRight = { networkAccount ->
                                    val updatedAccount = networkAccount.toDomain()
                                    externalTransferAccountLocalDataSource.saveAccount(updatedAccount)
                                    Result.SUCCESS
                                }
                            )
                        }
                        else -> {
                            defaultApiErrorHandler.handleResponse(response)
                            Result.FAILURE
                        }
                    }
                }
            }
        )
    }
}
