/*
 * Submits a member transfer for the current user and turns the HTTP response into a
 * MemberTransferResult. run maps the domain transfer to its network form and awaits the call. It
 * then branches on the status code: 204 means success, 400 carries a typed error body, and any
 * other code goes to the shared error handler and ends as a generic error.
 */
package com.welnemex.android.membertransfer.usecase

import arrow.core.Either
import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.network.NetworkMemberTransferErrorResponse
import com.welnemex.android.membertransfer.network.mapper.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class CreateMemberTransferUseCase(
    private val api: MemberTransferApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    dispatchers: DispatcherProvider
) : SingleUseCase<MemberTransfer, MemberTransferResult>(dispatchers) {

    override suspend fun run(params: MemberTransfer): MemberTransferResult {
        val response = api.createMemberTransfer(
            userDao.requireCurrentUserWelnemexId(),
            params.toNetwork()
        ).await()

        return when (response.code) {
            204 -> MemberTransferResult.SUCCESS
            400 -> {
                // Either.catch turns a missing or unparseable error body into Left, so a malformed
                // 400 becomes GENERIC_ERROR rather than an exception.
                val errorResponse = Either.catch {
                    response.body(NetworkMemberTransferErrorResponse::class.java)
                }

                // Error type strings are matched exactly, so an unrecognized type, such as a new
                // server code, also yields GENERIC_ERROR.
                when (errorResponse) {
                    is Either.Right -> when (errorResponse.value.type) {
                        "UnableToConfirm" -> MemberTransferResult.UNABLE_TO_CONFIRM
                        "OverdueLoan" -> MemberTransferResult.OVERDUE_LOAN
                        "ToAccountValidationFailed" -> MemberTransferResult.TO_ACCOUNT_VALIDATION_FAILED
                        "InvalidFromAccount" -> MemberTransferResult.INVALID_FROM_ACCOUNT
                        "InvalidTransferAmount" -> MemberTransferResult.INVALID_TRANSFER_AMOUNT
                        "FromAccountMaxDebitsReached" -> MemberTransferResult.FROM_ACCOUNT_MAX_DEBITS_REACHED
                        "TransferNotAllowed" -> MemberTransferResult.TRANSFER_NOT_ALLOWED
                        "InsufficientFunds" -> MemberTransferResult.INSUFFICIENT_FUNDS
                        else -> MemberTransferResult.GENERIC_ERROR
                    }
                    is Either.Left -> MemberTransferResult.GENERIC_ERROR
                }
            }
            else -> {
                // The handler's return value is not used, and this branch always ends in
                // GENERIC_ERROR whatever the handler does.
                apiErrorHandler.handleResponse(response)
                MemberTransferResult.GENERIC_ERROR
            }
        }
    }
}
