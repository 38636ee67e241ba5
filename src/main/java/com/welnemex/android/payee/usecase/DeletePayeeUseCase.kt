/*
 * Deletes a payee for the current user, first on the server and then from the local store. run
 * reads the current user id from UserDao and calls the payee API with it, the payee id and the
 * pending-payments flag. It then maps each API response to the matching Result case and copies any
 * message along. Only a success response touches PayeeLocalDataSource.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.DeletePayeeResponse
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.persistence.UserDao

class DeletePayeeUseCase(
    private val payeeService: PayeeApiService,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val userDao: UserDao
) {

    /**
     * There is one case here for each response case handled in run, and the cases that hold a
     * message copy the response text unchanged.
     */
    sealed class Result {
        object Success : Result()
        data class NoAbilityError(val message: String) : Result()
        data class SubscriberNotActiveError(val message: String) : Result()
        data class SubscriberDoesNotExistError(val message: String) : Result()
        data class SubscriberLockedError(val message: String) : Result()
        data class NotFoundError(val message: String) : Result()
        object PaymentsPendingError : Result()
        data class InternalError(val message: String) : Result()
        object GenericError : Result()
    }

    /**
     * deletePendingPayments goes to the API call unchanged; a pending-payments answer from the
     * server comes back as PaymentsPendingError.
     */
    data class Params(
        val payeeId: PayeeId,
        val deletePendingPayments: Boolean
    )

    suspend fun run(params: Params): Result {
        val response = payeeService.deletePayee(
            userDao.readCurrentUserId(),
            params.payeeId,
            params.deletePendingPayments
        )
        return when (response) {
            DeletePayeeResponse.Success -> {
                // The local copy is removed only after the server reports success, so every error
                // response leaves the local payee in place.
                payeeLocalDataSource.deletePayee(params.payeeId)
                Result.Success
            }
            is DeletePayeeResponse.NoAbilityError -> Result.NoAbilityError(response.message)
            is DeletePayeeResponse.SubscriberNotActiveError -> Result.SubscriberNotActiveError(response.message)
            is DeletePayeeResponse.SubscriberDoesNotExistError -> Result.SubscriberDoesNotExistError(response.message)
            is DeletePayeeResponse.SubscriberLockedError -> Result.SubscriberLockedError(response.message)
            is DeletePayeeResponse.NotFoundError -> Result.NotFoundError(response.message)
            // PaymentsPendingError and GenericError are matched by value rather than with is, and
            // each maps to a Result object with no message.
            DeletePayeeResponse.PaymentsPendingError -> Result.PaymentsPendingError
            is DeletePayeeResponse.InternalError -> Result.InternalError(response.message)
            DeletePayeeResponse.GenericError -> Result.GenericError
        }
    }
}
