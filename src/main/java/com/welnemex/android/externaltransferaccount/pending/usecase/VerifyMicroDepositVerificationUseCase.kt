/*
 * Sends the two micro-deposit amounts a user entered for a pending external transfer account and
 * turns the server reply into a Result. run first gets the current user's id, then makes the call
 * and branches on the HTTP status. A 200 body becomes a verified account that is saved locally. A
 * 400 body is mapped by its error string and may carry a pending account to store. Any other
 * status goes to the default error handler, and a body that fails to parse in either branch gives
 * GenericFailure.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.NetworkExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

/**
 * Holds no state of its own; each run call reads and writes only through the injected data
 * sources, the API and the user DAO.
 */
class VerifyMicroDepositVerificationUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    sealed class Result {
        data class Success(
            val account: ExternalTransferAccount,
        ) : Result()

        object IncorrectGuess : Result()

        object AccountBlocked : Result()

        object MicroDepositExpired : Result()

        object GenericFailure : Result()
    }

    /**
     * The amounts are passed into the request exactly as given, with no parsing or checks here.
     */
    data class Params(
        val amountOne: String,
        val amountTwo: String,
        val id: PendingExternalTransferAccountId,
    )

    suspend fun run(params: Params): Result {
        /**
         * Called before any network work, because the request needs the user's id alongside the
         * pending account's id.
         */
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()

        val response =
            api.putMicroDepositVerification(
                userWelnemexId,
                params.id.id,
                NetworkMicroDepositVerificationRequest(
                    params.amountOne,
                    params.amountTwo,
                ),
            ).await()

        return when (response.code) {
            200 -> {
                // An unparsable body is reported as a generic failure
                Either.catch { response.body(NetworkExternalTransferAccount.serializer()) }
                    .fold(
                        ifLeft = { Result.GenericFailure },
                        ifRight = { networkModel ->
                            networkModel
                                .toDomain()
                                .also {
                                    // The save runs before Success is built, so the verified
                                    // account is already stored by the time the caller sees
                                    // success.
                                    externalTransferAccountLocalDataSource.saveAccount(it)
                                }.run { Result.Success(this) }
                        },
                    )
            }

            400 -> {
                Either.catch { response.body(NetworkMicroDepositVerificationFailure.serializer()) }
                    .fold(
                        ifLeft = { Result.GenericFailure },
                        ifRight = { body ->
                            body.account?.let { pendingExternalTransferAccountLocalDataSource.saveAccount(it.toDomain()) }

                            body.toResult()
                        },
                    )
            }

            else -> {
                // Called only for its side effects; this branch always returns GenericFailure,
                // whatever the handler does.
                defaultApiErrorHandler.handleResponse(response)

                Result.GenericFailure
            }
        }
    }

    private fun NetworkMicroDepositVerificationFailure.toResult(): Result {
        // Matching is exact and case-sensitive, so any other error value falls through to
        // GenericFailure.
        return when (error) {
            "MicrodepositsExpired" -> Result.MicroDepositExpired
            "AccountBlocked" -> Result.AccountBlocked
            "IncorrectGuess" -> Result.IncorrectGuess
            else -> Result.GenericFailure
        }
    }
}
