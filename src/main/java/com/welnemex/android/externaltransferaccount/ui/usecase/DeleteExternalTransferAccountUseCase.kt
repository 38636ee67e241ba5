/*
 * Deletes an external transfer account on the server, then mirrors the outcome in local storage.
 * run reads the current user's id from userDao and routes on the Either: a Left pending id goes to
 * deletePendingAccount, a Right verified id to deleteVerifiedAccount. Each path sends one delete
 * request, awaits it and branches only on the status code, so local rows change only after the
 * server answers. Callers get a Result that separates success, failure, and a verified account
 * that stayed while some transfers were removed.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import arrow.core.getOrElse
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.persistence.UserDao

/**
 * Status codes the two paths branch on: pending deletion expects 204, verified deletion 200 or
 * 400.
 */
private const val HTTP_OK = 200
private const val HTTP_NO_CONTENT = 204
private const val HTTP_BAD_REQUEST = 400

class DeleteExternalTransferAccountUseCase(
    private val api: ExternalTransferAccountsApi,
    private val userDao: UserDao,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val defaultErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * The user id is read once before either request, so whichever branch runs sends the same
     * user's id.
     */
    suspend fun run(eitherAccountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) =
        userDao.requireCurrentUserWelnemexId().let { userWelnemexId ->
            when (eitherAccountId) {
                is Either.Right -> deleteVerifiedAccount(
                    userWelnemexId = userWelnemexId,
                    verifiedAccountId = eitherAccountId.value
                )
                is Either.Left -> deletePendingAccount(
                    userWelnemexId = userWelnemexId,
                    pendingAccountId = eitherAccountId.value
                )
            }
        }

    private suspend fun deletePendingAccount(
        pendingAccountId: PendingExternalTransferAccountId,
        userWelnemexId: String
    ): Result {
        api.deletePendingExternalTransferAccount(
            userWelnemexId = userWelnemexId,
            pendingAccountId = pendingAccountId.id,
        ).await().let { response ->
            return when (response.code) {
                // Only 204 counts as success here, so a 200 from this endpoint falls to the else
                // branch and returns FAILURE.
                HTTP_NO_CONTENT -> {
                    pendingExternalTransferAccountLocalDataSource.deleteAccount(pendingAccountId)
                    Result.SUCCESS
                }
                else -> {
                    // Any other status goes to the shared handler, and the local pending row is
                    // left in place.
                    defaultErrorHandler.handleResponse(response)
                    Result.FAILURE
                }
            }
        }
    }

    private suspend fun deleteVerifiedAccount(
        verifiedAccountId: ExternalTransferAccountId,
        userWelnemexId: String
    ): Result {
        api.deleteExternalTransferAccount(
            userWelnemexId = userWelnemexId,
            verifiedAccountId = verifiedAccountId.id
        ).await().let { response ->
            return when (response.code) {
                HTTP_OK -> {
                    // Either.catch turns an exception from reading the body into a Left, and
                    // getOrElse then returns FAILURE from the whole method, so nothing local is
                    // deleted when the body can't be read.
                    val successBody = Either.catch {
                        response.body(NetworkSuccessfulExternalTransferAccountDeletion::class.java)
                    }.getOrElse { return Result.FAILURE }
                    // Transfers named in the body are deleted locally before the account row, with
                    // one deleteTransfer call per id; an empty list deletes none.
                    successBody.deletedTransfers.forEach { deletedTransfer ->
                        transferLocalDataSource.deleteTransfer(
                            TransferId(id = deletedTransfer)
                        )
                    }
                    externalTransferAccountLocalDataSource.deleteAccount(verifiedAccountId)
                    Result.SUCCESS
                }
                HTTP_BAD_REQUEST -> {
                    // The account is kept; only the transfers the server did delete are removed locally.
                    val failureBody = Either.catch {
                        response.body(NetworkFailedExternalTransferAccountDeletion::class.java)
                    }.getOrElse { return Result.FAILURE }
                    failureBody.deletedTransfers.forEach { deletedTransfer ->
                        transferLocalDataSource.deleteTransfer(
                            TransferId(id = deletedTransfer)
                        )
                    }
                    // Kept apart from FAILURE so callers can tell that the account remains but
                    // local transfers listed by the server were removed.
                    Result.FAILED_TO_DELETE_TRANSFERS
                }
                else -> {
                    defaultErrorHandler.handleResponse(response)
                    Result.FAILURE
                }
            }
        }
    }

    /**
     * FAILED_TO_DELETE_TRANSFERS comes only from the verified path, on a 400 whose body was read.
     */
    enum class Result {
        SUCCESS,
        FAILURE,
        FAILED_TO_DELETE_TRANSFERS
    }

}
