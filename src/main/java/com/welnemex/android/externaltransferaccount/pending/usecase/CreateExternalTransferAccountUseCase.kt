/*
 * Creates a pending external transfer account on the server and turns the HTTP outcome into a
 * Result. run uses the current user's id as the auth token, maps Params to the request body,
 * awaits the call and branches on the status code. Only a 200 with a readable body is saved to the
 * local data source and returned as Success. Bodies of 400 and 403 responses are decoded into
 * specific failures, and any body that fails to parse becomes GenericFailure.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.user.persistence.UserDao

class CreateExternalTransferAccountUseCase(
    private val api: ExternalTransferAccountsApi,
    private val userDao: UserDao,
    private val errorHandler: DefaultApiErrorHandler,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
) {

    suspend fun run(params: Params): Result {
        val authToken = userDao.requireCurrentUserWelnemexId()
        val response = api.createPendingExternalTransferAccount(authToken, params.toNetwork()).await()

        when (response.code) {
            200 -> {
                // Either.catch turns a deserialization exception into Left. Because fold is
                // inline, the left branch's return exits run with GenericFailure before anything
                // is saved.
                val pendingAccount = Either.catch { response.body(NetworkPendingExternalTransferAccount.serializer()) }
                    .fold({ return Result.GenericFailure }, { it.toDomain() })
                // Saved before Success is returned, so the account is already in the local data
                // source when the caller receives it.
                pendingExternalTransferAccountLocalDataSource.saveAccount(pendingAccount)
                return Result.Success(pendingAccount)
            }
            400 -> {
                // Bad requests carry a typed error code that maps to a specific result
                return Either.catch { response.body(NetworkCreateExternalTransferAccountFailureResponse.serializer()) }
                    .fold({ Result.GenericFailure }, {
                        // Exact string match, e.g. "DuplicateAccount" gives DuplicateAccount,
                        // while an unlisted code gives GenericFailure.
                        when (it.error) {
                            "InvalidRoutingNumber" -> Result.InvalidRoutingNumber
                            "AccountBlocked" -> Result.AccountBlocked
                            "MicroDepositsFailed" -> Result.MicroDepositsFailed
                            "DuplicateAccount" -> Result.DuplicateAccount
                            else -> Result.GenericFailure
                        }
                    })
            }
            403 -> {
                // The error handler sees a 403 before its body is read; 200 and 400 responses
                // never reach the handler.
                errorHandler.handleResponse(response)
                return Either.catch { response.body(ForbiddenResponseBody.serializer()) }
                    .fold({ Result.GenericFailure }, {
                        // Only the NeedHighRiskAuth reason yields NeedsHighRiskAuth; any other
                        // reason is a generic failure.
                        if (it.reason == ForbiddenReason.NeedHighRiskAuth) Result.NeedsHighRiskAuth
                        else Result.GenericFailure
                    })
            }
            else -> {
                // Any other status, e.g. 401 or 500, goes to the error handler and is reported
                // only as GenericFailure.
                errorHandler.handleResponse(response)
                return Result.GenericFailure
            }
        }
    }

    data class Params(
        val routingNumber: String,
        val accountNumber: String,
        val name: String,
        val externalTransferAccountType: ExternalTransferAccountType
    ) {
        enum class ExternalTransferAccountType { CHECKING, SAVINGS }
    }

    /**
     * Success carries the saved domain account, and every other case is a singleton object, so
     * callers can match all cases with an exhaustive when.
     */
    sealed class Result {
        data class Success(val pendingAccount: PendingExternalTransferAccount) : Result()
        object GenericFailure : Result()
        object DuplicateAccount : Result()
        object InvalidRoutingNumber : Result()
        object AccountBlocked : Result()
        object NeedsHighRiskAuth : Result()
        object MicroDepositsFailed : Result()
    }

    private fun Params.toNetwork(): NetworkCreateExternalAccountRequest =
        NetworkCreateExternalAccountRequest(
            routingNumber = routingNumber,
            accountNumber = accountNumber,
            name = name,
            accountType = when (externalTransferAccountType) {
                // Maps to capitalized wire names, e.g. CHECKING to "Checking". The when expression
                // has no else, so a new enum constant will not compile until it is mapped here.
                Params.ExternalTransferAccountType.CHECKING -> "Checking"
                Params.ExternalTransferAccountType.SAVINGS -> "Savings"
            }
        )
}
