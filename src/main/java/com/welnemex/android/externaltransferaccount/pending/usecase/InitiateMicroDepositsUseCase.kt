/*
 * Asks the external transfer accounts API to start micro-deposits for a pending account of the
 * current user, then turns the HTTP response code into SUCCESS or FAILURE. On 200 the returned
 * account is converted to the domain model and saved locally. On 400 it is saved if it parses, but
 * the call still fails. Other codes go to the shared error handler.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class InitiateMicroDepositsUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    suspend fun run(params: PendingExternalTransferAccountId): Result {
        val userId = userDao.requireCurrentUserWelnemexId()

        api.initiateMicroDeposits(
            userId,
            params.id
        )
            .await()
            .run {
                when (code) {
                    200 -> {
                        // The return inside onLeft leaves run itself, so a 200 whose body cannot
                        // be read yields FAILURE and nothing is saved.
                        Either.catch { body(NetworkPendingExternalTransferAccount::class.java) }
                            .onLeft {
                                return Result.FAILURE
                            }
                            .map { networkAccount ->
                                networkAccount.toDomain()
                            }
                            .map { pendingExternalTransferAccount ->
                                pendingExternalTransferAccountLocalDataSource.saveAccount(pendingExternalTransferAccount)
                            }
                    }

                    // A 400 response still carries the account, which is stored before failing
                    400 -> {
                        // A body that fails to parse here is skipped, and the outcome is FAILURE
                        // either way.
                        Either.catch { body(NetworkPendingExternalTransferAccount::class.java) }
                            .onRight { networkAccount ->
                                pendingExternalTransferAccountLocalDataSource.saveAccount(
                                    networkAccount.toDomain()
                                )
                            }
                        return Result.FAILURE
                    }

                    else -> {
                        // Any code other than 200 or 400, such as 500, is passed to the shared
                        // handler before failing.
                        defaultApiErrorHandler.handleResponse(this)
                        return Result.FAILURE
                    }
                }
            }

        // Reached only through the 200 branch, once the account has been saved.
        return Result.SUCCESS
    }

    enum class Result {
        SUCCESS,
        FAILURE
    }
}
